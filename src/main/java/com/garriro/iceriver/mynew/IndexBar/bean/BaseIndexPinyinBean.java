package com.garriro.iceriver.mynew.IndexBar.bean;

/**
 * Base of list items that are grouped under the index letter of their pinyin.
 */
public abstract class BaseIndexPinyinBean implements ISuspensionInterface {
}
