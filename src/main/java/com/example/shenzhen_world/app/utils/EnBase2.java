package com.example.shenzhen_world.app.utils;

import com.example.shenzhen_world.mvp.model.api.Api;

/**
 * Api for the airport service codes; the same backend as EnBase.
 */
public class EnBase2 {

    public static Api getEnApi() {
        return EnBase.getEnApi();
    }
}
