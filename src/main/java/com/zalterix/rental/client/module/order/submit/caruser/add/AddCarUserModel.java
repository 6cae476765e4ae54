package com.zalterix.rental.client.module.order.submit.caruser.add;

import com.torvato.net.RequestParams;

/**
 * Each call returns the server's reply string; the presenter ignores its content.
 */
public interface AddCarUserModel {

    k.a.i_2<String> addCarUser(RequestParams params);

    k.a.i_2<String> deleteCarUser(RequestParams params);

    k.a.i_2<String> modifyCarUser(RequestParams params);
}
