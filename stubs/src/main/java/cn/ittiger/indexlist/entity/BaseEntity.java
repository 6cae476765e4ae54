// Stand-in for the index list library (cn.ittiger.indexlist), which is not served here: only the
// members this app calls. An item of an index list: the text its index letter is taken from.
package cn.ittiger.indexlist.entity;

public interface BaseEntity {
    String getIndexField();
}
