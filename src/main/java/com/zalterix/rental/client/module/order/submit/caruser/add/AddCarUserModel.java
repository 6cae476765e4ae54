/*
 * Contract for the three car user write requests, each taking request parameters and emitting a
 * String result.
 */
package com.zalterix.rental.client.module.order.submit.caruser.add;

import com.torvato.net.RequestParams;

public interface AddCarUserModel {

    io.reactivex.Observable<String> addCarUser(RequestParams params);

    io.reactivex.Observable<String> deleteCarUser(RequestParams params);

    io.reactivex.Observable<String> modifyCarUser(RequestParams params);
}
