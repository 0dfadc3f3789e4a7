package com.example.memoryproject.jiapu.api;

import com.example.memoryproject.jiapu.base.BaseResponse;
import com.example.memoryproject.jiapu.bean.JpsjListDataBean;
import com.example.memoryproject.jiapu.bean.TreeBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import rx.Observable;

/**
 * Family-tree calls, relative to ApiConstant.BASE_SERVER_URL; every answer is {code, msg, data}.
 */
public interface ApiService {

    /** Public family trees; params page, uid, title (only when searching). */
    @FormUrlEncoded
    @POST("jpsj_list/selList")
    Observable<BaseResponse<List<JpsjListDataBean>>> getList(@FieldMap Map<String, Object> params);

    /** Trees created by user uid (0: the token's user); params page, uid. */
    @FormUrlEncoded
    @POST("jpsj_list/selMyList")
    Observable<BaseResponse<List<JpsjListDataBean>>> getHomeList(@FieldMap Map<String, Object> params);

    /** Creates a tree; params title, jp_desc. */
    @FormUrlEncoded
    @POST("jpsj_list/addList")
    Observable<BaseResponse<String>> addList(@FieldMap Map<String, Object> params);

    /** The tree around one member; params list_id (none: my own tree), member_id (none: me). */
    @FormUrlEncoded
    @POST("Gr_Jp/selTree")
    Observable<BaseResponse<TreeBean>> getTree(@FieldMap Map<String, Object> params);

    /** Adds a relative of member_id to a tree. */
    @FormUrlEncoded
    @POST("Gr_Jp/addMember")
    Observable<BaseResponse<String>> addMember(@FieldMap Map<String, Object> params);

    /** JSON body jubao_id, content, imgs (a JSON list of uploaded paths). */
    @POST("Report/addReport")
    Observable<BaseResponse<String>> addReport(@Body Map<String, Object> params);

    /** Multipart part file_name; data is the stored path. */
    @Multipart
    @POST("upload/index")
    Observable<BaseResponse<String>> upload(@Part MultipartBody.Part file);
}
