package com.example.memoryproject.jiapu.base;

import java.util.HashMap;
import java.util.Map;

/**
 * A request whose fields go out as a map: subclasses fill params in putParams().
 */
public abstract class MapParamsRequest {

    protected Map<String, Object> params = new HashMap<>();

    protected abstract void putParams();

    public Map<String, Object> getParams() {
        params.clear();
        putParams();
        return BaseParams.getParams(params);
    }
}
