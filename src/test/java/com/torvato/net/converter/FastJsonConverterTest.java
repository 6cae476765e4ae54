package com.torvato.net.converter;

import static org.junit.Assert.assertEquals;

import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.module.data.bean.AdBean;
import com.zalterix.rental.client.repository.user.UserRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/**
 * A list endpoint's envelope data becomes the bean list the repository returns.
 */
@RunWith(RobolectricTestRunner.class)
public class FastJsonConverterTest {

    @Test
    public void listDataParsesToBeans() {
        StubServer server = TestServer.start();

        List<AdBean> banners = UserRepository.getInstance().getBanner("2").blockingFirst();

        assertEquals(2, banners.size());
        assertEquals("新人专享礼包", banners.get(0).getTitle());
        assertEquals(server.getHost() + "img/ad_banner_1.png", banners.get(0).getPictureUrl());
    }
}
