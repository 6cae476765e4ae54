package com.zalterix.rental.client.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.ittiger.indexlist.entity.BaseEntity;

import org.litepal.crud.LitePalSupport;

/**
 * 城市（开通城市列表、热门 / 历史城市）. Also the LitePal model of the city search history
 * (CommonRepositoryLocal) and an item of the city index list.
 */
public class CityBean extends LitePalSupport implements BaseEntity, Parcelable {

    /**
     * 城市ID（即城市 adcode）. LitePal treats a field named id as the row id: it overwrites it on
     * save and find, which is why CommonRepositoryLocal copies id into adCode before saving and
     * back after reading.
     */
    private String id;
    /**
     * 城市名称
     */
    private String name;
    /**
     * 城市编码
     */
    private String adCode;
    /**
     * 拼音索引（开通城市按首字母分组的 key，如 "X"）. Set by the presenters, not sent by the
     * server.
     */
    private String pinYin;

    /**
     * Public no-arg constructor, used by plain creation, by fastjson and by LitePal when it builds
     * rows.
     */
    public CityBean() {
    }

    /**
     * @param id   城市ID（adcode）; may be null, e.g. for the "获取失败" placeholder
     * @param name 城市名称
     */
    public CityBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getId() {
        return id;
    }

    /**
     * The index list groups cities by their pinyin key; a city without one (hot, history or
     * current city) falls back to its name.
     */
    @Override
    public String getIndexField() {
        return pinYin != null && pinYin.length() > 0 ? pinYin : name;
    }

    public String getName() {
        return name;
    }

    public String getPinYin() {
        return pinYin;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    /*********************************Parcelable接口方法***********************************************/
    public static final Creator<CityBean> CREATOR = new Creator<CityBean>() {
        @Override
        public CityBean createFromParcel(Parcel in) {
            return new CityBean(in);
        }

        @Override
        public CityBean[] newArray(int size) {
            return new CityBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the fields declared here are parcelled, nothing held by LitePalSupport. The order
        // must match CityBean(Parcel): id, name, adCode, pinYin.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(adCode);
        dest.writeString(pinYin);
    }

    protected CityBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        adCode = in.readString();
        pinYin = in.readString();
    }
    /*********************************Parcelable接口方法***********************************************/
}
