/*
 * Contract for list entries that can show a floating group header, grouped by a tag string.
 */
package com.garriro.iceriver.mynew.IndexBar.bean;

public interface ISuspensionInterface {
    /**
     * 是否需要显示Suspension（根据Tag）
     */
    boolean isShowSuspension();

    /**
     * 所属的Suspension的Tag,用于定位歸属於哪個分組
     */
    String getSuspensionTag();

}
