/*
 * Declares the backend endpoints as a Retrofit interface that RetroAdapter.createService
 * implements. Each method returns an RxJava Observable whose body is parsed by the custom Gson
 * converter. Most are form-encoded POSTs, so the form interceptor merges token, safecode and
 * apiversion into their bodies. The multipart image upload is not a form body and gets only the
 * token header. Paths start with a slash, so Retrofit resolves them from the host root of the base
 * URL. loginSms and login4wechat wrap the body in Response so callers can read the HTTP status and
 * headers.
 */
package com.app.taoren.common.net;

import com.app.taoren.common.model.ApplyWorkItem;
import com.app.taoren.common.model.DailyInfoList;
import com.app.taoren.common.model.Fans;
import com.app.taoren.common.model.FilterType;
import com.app.taoren.common.model.GroupUserInfo;
import com.app.taoren.common.model.HomeArtYXModel;
import com.app.taoren.common.model.HomeArtistListCommentModel;
import com.app.taoren.common.model.HomeArtistListModel;
import com.app.taoren.common.model.HomeWorkItem;
import com.app.taoren.common.model.ListBaseBean;
import com.app.taoren.common.model.MessageComment;
import com.app.taoren.common.model.ModelBase;
import com.app.taoren.common.model.Notice;
import com.app.taoren.common.model.TokenModel;
import com.app.taoren.common.model.UpdateFile;
import com.app.taoren.common.model.UserInfo;
import com.app.taoren.common.model.UserThirdInfo;
import com.app.taoren.common.model.UserUpdateInfo;
import com.app.taoren.common.model.Zan;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RetroApiService {

    /**
     * 上传图片
     * @return
     */
    @Multipart
    @POST("/Api/Upload/image.html")
    Observable<ModelBase<UpdateFile>> uploadImg(@Part List<MultipartBody.Part> imgs);

    /**
     * 获取验证码
     * @param tel
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/Login/code.html")
    Observable<ModelBase>sendSms(@Field("tel") String tel);

    /**
     * 登录
     * @param tel
     * @param smsCode
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/Login/login.html")
    Observable<Response<ModelBase<TokenModel>>> loginSms(@Field("tel") String tel,
                                                         @Field("code") String smsCode,
                                                         @Field("token") String token);

    /**
     * 第三方登录
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/Login/dologin.html")
    Observable<Response<ModelBase<UserThirdInfo>>> login4wechat(@Field("tel") String tel,
                                                                @Field("code") String smsCode,
                                                                @Field("wxopenid") String wxopenid,
                                                                @Field("qqopenid") String qqopenid,
                                                                @Field("xlopenid") String xlopenid);

    /**
     * 家长信息接口
     * @param page 页码
     * @param pagenum 每页数量
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/Index/ylist.html")
    Observable<ModelBase<HomeArtistListModel>> getYlist(@Field("page") int page, @Field("pagenum") int pagenum);

    /**
     * 主页家长广场接口
     * @param page 页码
     * @param pagenum 每页数量
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/News/list.html")
    Observable<ModelBase<DailyInfoList>> getMySlist(@Field("uid") String uid, @Field("type") int type, @Field("page") int page, @Field("pagenum") int pagenum);

    /**
     * 主页综合广场接口
     * @param page 页码
     * @param pagenum 每页数量
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/Index/jlist.html")
    Observable<ModelBase<HomeArtistListModel>> getHomeGroup(@Field("page") int page, @Field("pagenum") int pagenum);

    /**
     * 主页综合广场接口
     * @param page 页码
     * @param pagenum 每页数量
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/News/slist.html")
    Observable<ModelBase<DailyInfoList>> getSlist(@Field("uid") String uid, @Field("type") int type, @Field("page") int page, @Field("pagenum") int pagenum);

    /**
     * 主页达人信息接口
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/User/indexInfo.html")
    Observable<ModelBase<UserInfo>> getHomeUserInfo(@Field("uid") String uid);

    /**
     * 主页我的达人信息接口
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/User/index.html")
    Observable<ModelBase<UserInfo>> getMyUserInfo(@Field("uid") String uid);

    /**
     * 主页我的达人信息接口
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/User/myself.html")
    Observable<ModelBase<UserUpdateInfo>> getArtMyUserInfo(@Field("uid") String uid);

    /**
     * 主页我的达人信息接口
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/User/myselfInfo.html")
    Observable<ModelBase<UserUpdateInfo>> getHomeMyUserInfo(@Field("uid") String uid);

    /**
     * 主页家长广场接口
     * @param type
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/News/pick.html")
    Observable<ModelBase> getNewsPick(@Field("type") int type, @Field("id") String id);

    /**
     * 主页达人信息接口
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/User/jzinfo.html")
    Observable<ModelBase<GroupUserInfo>> getMyGroupInfo(@Field("id") String id);

    /**
     * 主页达人信息接口
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/User/indexjzinfo.html")
    Observable<ModelBase<GroupUserInfo>> getGroupInfo(@Field("id") String id);

    /**
     * 主页达人影像接口
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/User/listImage.html")
    Observable<ModelBase<HomeArtYXModel>> getYX(@Field("uid") String uid);

    /**
     * 主页达人影像接口
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/User/imageList.html")
    Observable<ModelBase<HomeArtYXModel>> getArtYX(@Field("uid") String uid);

    /**
     * 上传影像
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/User/sendImage.html")
    Observable<ModelBase> sendImage(@Field("video") String video, @Field("img1") String img1, @Field("img2") String img2,
                                    @Field("img3") String img3, @Field("img4") String img4, @Field("img5") String img5);

    /**
     * 主页个人信息接口
     * @param token
     * @param headImg
     * @param nickname
     * @param sex
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/User/data.html")
    Observable<ModelBase<UserInfo>> editUserInfo(@Field("token") String token, @Field("headimg") String headImg,
                                                 @Field("nickname") String nickname, @Field("sex") String sex,
                                                 @Field("birthday") String birthday, @Field("school") String school,
                                                 @Field("qianming") String qianming, @Field("place") String place);

    /**
     * 主页个人信息接口
     * @param token
     * @param headImg
     * @param nickname
     * @param label
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/User/jdata.html")
    Observable<ModelBase<UserInfo>> editJuzuInfo(@Field("token") String token, @Field("headimg") String headImg,
                                                 @Field("nickname") String nickname, @Field("label") String label,
                                                 @Field("qianming") String qianming, @Field("place") String place);

    /**
     * 加个评论接口
     * @param id
     * @param type
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/News/comment.html")
    Observable<ModelBase> sentComment(@Field("id") String id, @Field("type") int type, @Field("content") String content);

    /**
     * 达人认证接口
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/User/yrrz.html")
    Observable<ModelBase> getYrrz(@Field("video") String video, @Field("shengao") String shengao, @Field("tizhong") String tizhong,
                                  @Field("xiongwei") String xiongwei, @Field("yaowei") String yaowei, @Field("tunwei") String tunwei,
                                  @Field("guanji") String guanji, @Field("school") String school, @Field("zhuanye") String zhuanye,
                                  @Field("aihao") String aihao, @Field("tel") String tel,
                                  @Field("wx") String wx, @Field("mail") String mail, @Field("tixing") String tixing,
                                  @Field("lianxing") String lianxing, @Field("wuguan") String wuguan, @Field("faxing") String faxing,
                                  @Field("jingyan") String jingyan, @Field("type") String type);


    /**
     * 举组认证接口
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/User/jzrz.html")
    Observable<ModelBase> sentJzrz(@Field("name") String name, @Field("jname") String jname, @Field("contacts") String contacts,
                                   @Field("tel") String tel, @Field("wx") String wx, @Field("mail") String mail,
                                   @Field("zhizhao") String zhizhao, @Field("xuke") String xuke);


    /**
     * 发布接口
     * @param content 内容
     * @param type 类型
     * @param imgs 图片
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/News/add.html")
    Observable<ModelBase> sentPublish(@Field("content") String content, @Field("type") int type, @Field("img") String imgs);

    /**
     * 获取筛选项目
     * @param city
     * @param id
     * @return
     */
    @GET("https://www.sojson.com/open/api/weather/json.shtml/{id}")
    Observable<ModelBase> sendCode(@Query("city") String city, @Path("id") int id);

    /**
     * 广场达人信息接口
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/Recruit/type.html")
    Observable<ModelBase<ListBaseBean<FilterType>>> getFilterType(@Field("token") String token);

    /**
     * 招募筛选部分信息
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/Recruit/add.html")
    Observable<ModelBase> addRecruit(@Field("id") String id, @Field("title") String title, @Field("starttime") String starttime, @Field("endtime") String endtime,
                                     @Field("type") String type, @Field("place") String place, @Field("number") String number, @Field("sex") String sex,
                                     @Field("label") String label, @Field("content") String content, @Field("img") String img);

    /**
     * 招募达人信息
     * @param page
     * @param pagenum
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/Recruit/userlist.html")
    Observable<ModelBase<ListBaseBean<HomeWorkItem>>> userlist(@Field("page") int page, @Field("pagenum") int pagenum);

    /**
     * 报名时选择广场达人信息接口
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/Recruit/label.html")
    Observable<ModelBase<ListBaseBean<FilterType>>> getZenreFenFilterLabel(@Field("token") String token);

    /**
     * 报名时选择广场达人信息接口
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/Recruit/glabel.html")
    Observable<ModelBase<ListBaseBean<FilterType>>> getWorkFilterLabel(@Field("token") String token);

    /**
     * 招募报名
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/Recruit/apply.html")
    Observable<ModelBase<String>> apply(@Field("id") String id);

    /**
     * 招募邀请达人
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/Recruit/yaoqing.html")
    Observable<ModelBase> sentYaoQing(@Field("uid") String uid, @Field("id") String id);

    /**
     * 达人参加的招募
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/Recruit//applylist.html")
    Observable<ModelBase<ListBaseBean<ApplyWorkItem>>> applylist(@Field("page") int page, @Field("pagenum") int pagenum);

    /**
     * 剧组选择参与的达人
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/Recruit/jsqlist.html")
    Observable<ModelBase<ListBaseBean<ApplyWorkItem>>> jsqlist(@Field("page") int page, @Field("pagenum") int pagenum);
    /**
     * 剧组选择参与的达人
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/Recruit/ysqlist.html")
    Observable<ModelBase<ListBaseBean<ApplyWorkItem>>> ysqlist(@Field("page") int page, @Field("pagenum") int pagenum);

    /**
     * 剧组选择参与的达人
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/Recruit/yaoqinglist.html")
    Observable<ModelBase<ListBaseBean<ApplyWorkItem>>> yaoqinglist(@Field("page") int page, @Field("pagenum") int pagenum);

    /**
     * 剧组选择参与的达人
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/Message/notice.html")
    Observable<ModelBase<ListBaseBean<Notice>>> getNotice(@Field("page") int page, @Field("pagenum") int pagenum);

    /**
     * 剧组选择参与的达人
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/Message/followlist.html")
    Observable<ModelBase<ListBaseBean<Fans>>> getFans(@Field("page") int page, @Field("pagenum") int pagenum);

    /**
     * 接受报名-应聘
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/Recruit/accept.html")
    Observable<ModelBase> accept(@Field("id") String id, @Field("type") String type);

    /**
     * 我的点赞
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/Message/picklist.html")
    Observable<ModelBase<ListBaseBean<Zan>>> getZans(@Field("page") int page, @Field("pagenum") int pagenum);

    /**
     * 我的评论
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/Message/comment.html")
    Observable<ModelBase<ListBaseBean<MessageComment>>> getMessageComment(@Field("page") int page, @Field("pagenum") int pagenum);

    /**
     * 达人评论
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/Comment/IndexList.html")
    Observable<ModelBase<HomeArtistListCommentModel>> getCommentIndexList(@Field("page") int page, @Field("pagenum") int pagenum, @Field("uid") String uid);

    /**
     * 剧组使用
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/User/datainfo.html")
    Observable<ModelBase<UserInfo>> getUserInfo(@Field("page") int page);

    /**
     * 剧组使用
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/User/datainfo.html")
    Observable<ModelBase<UserInfo>> dataInfo(@Field("time") long time);

}
