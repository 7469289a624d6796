/*
 * Declares this module's Retrofit endpoints. Each is a form-encoded POST whose form keys come from
 * the @Field names, and each reply is wrapped in ModelBase, with list replies nested in
 * ListBaseBean. Paged calls take pagenum for page size and page for the page index. The rinfo path
 * has no leading slash, so Retrofit resolves it against the base URL's path rather than the host
 * root.
 */
package com.zenrefen.work;

import com.app.taoren.common.model.ListBaseBean;
import com.app.taoren.common.model.ModelBase;
import com.zenrefen.work.entity.SerachRecord;
import com.zenrefen.work.entity.SerachResult;
import com.zenrefen.work.entity.ZenreFenItem;
import com.zenrefen.work.entity.WorkDetail;
import com.zenrefen.work.entity.WorkItem;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RetroApiService {
    /**
     * Filtered list search by age, sex, label, content and type; NetUtil.getZenreFenList supplies
     * pagenum from its shared page size.
     */
    @FormUrlEncoded
    @POST("/Api/Recruit/ysearch.html")
    Observable<ModelBase<ListBaseBean<ZenreFenItem>>> getZenreFenList(@Field("pagenum") int pageNum, @Field("page") int page, @Field("age") String age, @Field("sex") String sex, @Field("label") String label,
                                                                  @Field("content") String content, @Field("type") String type);

    /**
     * Paged recruitment items for a given id; NetUtil has no wrapper for this call, so a caller
     * must set its own schedulers.
     */
    @FormUrlEncoded
    @POST("/Api/User/jlist.html")
    Observable<ModelBase<ListBaseBean<WorkItem>>> getRecruitResult(@Field("id") String id, @Field("pagenum") int pageNum, @Field("page") int page);
    /***
     * 查看招工列表
     */
    @FormUrlEncoded
    @POST("/Api/Recruit/WorkSearch.html")
    Observable<ModelBase<ListBaseBean<WorkItem>>> getWorkList(@Field("pagenum") int pageNum, @Field("page") int page, @Field("age") String age, @Field("sex") String sex, @Field("label") String label,
                                                          @Field("content") String content);
    /***
     * 工作详情
     */
    @FormUrlEncoded
    @POST("Api/Recruit/rinfo.html")
    Observable<ModelBase<WorkDetail>> getWorkDetail(@Field("id")String id);
    /**
     * This call sends a token instead of paging fields.
     */
    @FormUrlEncoded
    @POST("/Api/Search/record.html")
    Observable<ModelBase<SerachRecord>> getSerachRecord(@Field("token")String token);
    /**
     * 查询搜索结果
     */
    @FormUrlEncoded
    @POST("/Api/Search/index.html")
    Observable<ModelBase<SerachResult>> getSerachResult(@Field("content")String content,@Field("pagenum")int pageNum,@Field("page")int page);



}
