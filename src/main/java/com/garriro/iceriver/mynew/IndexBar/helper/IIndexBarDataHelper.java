package com.garriro.iceriver.mynew.IndexBar.helper;

import com.garriro.iceriver.mynew.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * Every method returns an IIndexBarDataHelper so calls can be chained, for example convert, then
 * fillInexTag, then sortSourceDatas on the same list.
 */
public interface IIndexBarDataHelper {
    /**
     * datas数据转换为用于排序contact类对象
     * go to {@link BaseIndexPinyinBean}
     *
     * @param datas
     * @return
     */
    IIndexBarDataHelper convert(List<? extends BaseIndexPinyinBean> datas);

    /**
     * fill contact tag.
     * 填充 contact对象的 tag字段
     *
     * @param datas
     * @return
     */
    IIndexBarDataHelper fillInexTag(List<? extends BaseIndexPinyinBean> datas);

    /**
     * 排序 源数据 from a to z.
     *
     * @param datas
     * @return
     */
    IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> datas);

    /**
     * 获取带有索引的数据.
     *
     * @param datas
     * @param indexDatas 用于提供索引数据
     * @return
     */
    IIndexBarDataHelper getSortedIndexDatas(List<? extends BaseIndexPinyinBean> datas, List<String> indexDatas);
}
