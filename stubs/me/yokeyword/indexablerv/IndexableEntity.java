/*
 * Stand-in for IndexableRecyclerView's IndexableEntity (me.yokeyword.indexablerv), which is not served on Maven
 * Central: an item of an IndexableAdapter names the text it is indexed by and is told its pinyin.
 */
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
