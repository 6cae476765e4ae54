/*
 * Provides the one shared access point for car data. Each CarImpl call goes to a
 * CarRepositoryRemote, built once in the private constructor, and that object's Observable is
 * returned unchanged. getInstance() creates the instance lazily with double-checked locking on the
 * class object, so the Retrofit-backed remote is set up only on first use.
 */
package com.zalterix.rental.client.module.data.car;

import com.zalterix.rental.client.module.data.bean.BrandModelBean;
import com.zalterix.rental.client.module.data.bean.CarBrandModelBean;
import com.zalterix.rental.client.module.data.bean.CarLevelBean;
import com.zalterix.rental.client.module.data.bean.NearbyFranchiseeBean;
import com.zalterix.rental.client.module.data.bean.PriceCalendarBean;
import com.torvato.net.RequestParams;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * 车相关接口封装类
 */
public class CarRepository implements CarImpl {

    /**
     * Single shared instance, built lazily by getInstance(); the private constructor prevents other
     * copies.
     */
    private static volatile CarRepository mInstance;
    private CarRepositoryLocal mLocal;
    private CarRepositoryRemote mRemote;

    /**
     * The outer null check avoids locking once the instance exists. The inner check, made under
     * the lock, keeps two threads that both saw null from each creating an instance. The volatile
     * field makes the finished object visible to the unlocked read.
     */
    public static CarRepository getInstance() {
        if (mInstance == null) {
            synchronized (CarRepository.class) {
                if (mInstance == null) {
                    mInstance = new CarRepository();
                }
            }
        }
        return mInstance;
    }

    private CarRepository() {
        mLocal = new CarRepositoryLocal();
        mRemote = new CarRepositoryRemote();
    }

    @Override
    public Observable<List<CarLevelBean>> getCarModelList() {
        return mRemote.getCarModelList();
    }

    @Override
    public Observable<List<CarBrandModelBean>> searchCar(HashMap<String, Object> map) {
        return mRemote.searchCar(map);
    }

    @Override
    public Observable<PriceCalendarBean> getPriceCalendar(RequestParams params) {
        return mRemote.getPriceCalendar(params);
    }

    @Override
    public Observable<List<BrandModelBean>> getBrandList() {
        return mRemote.getBrandList();
    }

    @Override
    public Observable<List<NearbyFranchiseeBean>> getNearbyFranchisee(HashMap<String, String> params) {
        return mRemote.getNearbyFranchisee(params);
    }
}
