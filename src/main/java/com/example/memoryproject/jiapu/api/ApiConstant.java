/*
 * Base URLs of the test server: one for the index.php API, one for photos.
 */
package com.example.memoryproject.jiapu.api;

public class ApiConstant {

    //测试域名
    public static final String BASE_SERVER_URL = "https://test.shop-host.example/index.php/api/";
    public static final String BASE_PHOTO_URL  = "https://test.shop-host.example";

}
