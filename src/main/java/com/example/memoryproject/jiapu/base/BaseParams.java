/*
 * Merges a class-wide static string map into a caller's parameter map and returns that same map.
 */
package com.example.memoryproject.jiapu.base;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseParams {

    private static Map<String, String> paramMap = new HashMap<>();

    public static Map<String, Object> getParams(Map<String, Object> paramsMap) {
        // Mutates the argument; shared values win on duplicate keys.
        paramsMap.putAll(paramMap);
        List<String> paramKeyArray = new ArrayList<String>(paramsMap.keySet());
        Collections.sort(paramKeyArray);
        return paramsMap;
    }
}
