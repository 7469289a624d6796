/*
 * Builds RxJava Observables for the home, profile, group and publish requests, each time creating
 * a RetroApiService through RetroAdapter and subscribing on the IO scheduler. Nothing is sent
 * until a caller subscribes, and callers pick their own observeOn thread. Several methods treat a
 * null or empty id as a request for the current user's own data and route it to a separate
 * endpoint with "" as the argument. Paged lists all send PAGE_NUM as the page size.
 */
package com.app.taoren.common.netUtils;

import android.text.TextUtils;

import com.app.taoren.common.model.DailyInfoList;
import com.app.taoren.common.model.GroupUserInfo;
import com.app.taoren.common.model.HomeArtYXModel;
import com.app.taoren.common.model.HomeArtistListCommentModel;
import com.app.taoren.common.model.HomeArtistListModel;
import com.app.taoren.common.model.HomeWorkItem;
import com.app.taoren.common.model.ListBaseBean;
import com.app.taoren.common.model.ModelBase;
import com.app.taoren.common.model.UserInfo;
import com.app.taoren.common.model.UserUpdateInfo;
import com.app.taoren.common.net.RetroAdapter;
import com.app.taoren.common.net.RetroApiService;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class HomeUtil {
    //作品展示
    public static int YR_SHOW = 1;
    //娱乐人爆料
    public static int YR_DAILY = 2;
    //经纪公司爆料
    public static int JZ_RESULT = 3;
    //经纪公司日常汇报
    public static int JZ_DAILY = 4;
    //娱乐人日常汇报
    public static int YK_DAILY = 5;

    /**
     * Page size sent with every paged request here; it is a mutable static, so changing it changes
     * the page size of all later calls.
     */
    public static int PAGE_NUM = 20;

    /**
     * 获取首页红人列表
     * */
    public static Observable<ModelBase<HomeArtistListModel>> getHomeArtistList(int pageNumber){

        // A new service is created per call, and subscribeOn(Schedulers.io()) moves the HTTP work
        // off the calling thread once something subscribes.
        return RetroAdapter.createService(RetroApiService.class)
                .getYlist(pageNumber,PAGE_NUM)
                .subscribeOn(Schedulers.io());

    }
    /**
     * 获取首页团队列表
     * */
    public static Observable<ModelBase<HomeArtistListModel>> getHomeGroupList(int pageNumber){

        return RetroAdapter.createService(RetroApiService.class)
                .getHomeGroup(pageNumber,PAGE_NUM)
                .subscribeOn(Schedulers.io());

    }
    /**
     * 获取红人信息
     * */
    public static Observable<ModelBase<UserInfo>> getUserInfo(){
        // The argument is fixed at 0, so every caller gets the same request.
        return RetroAdapter.createService(RetroApiService.class)
                .getUserInfo(0)
                .subscribeOn(Schedulers.io());

    }
    /**
     * 获取评论首页列表
     * */
    public static Observable<ModelBase<HomeArtistListCommentModel>> getHomeArtistCommentList(int pageNumber,
                                                                                             String artistID){

        // pageNumber and artistID pass through unchanged; only the page size comes from PAGE_NUM.
        return RetroAdapter.createService(RetroApiService.class)
                .getCommentIndexList(pageNumber,PAGE_NUM,artistID)
                .subscribeOn(Schedulers.io());

    }
    /**
     * 获取首页爆料等相关点赞
     * */
    public static Observable<ModelBase> getHomeArtistPick(int type, String dataId){
        return RetroAdapter.createService(RetroApiService.class)
                .getNewsPick(type,dataId)
                .subscribeOn(Schedulers.io());

    }

    /**
     * 获取几乎所有的个人信息，包括可以修改的所有信息
     * */
    public static Observable<ModelBase<UserInfo>> getMyUserInfo(String uId){
        return RetroAdapter.createService(RetroApiService.class)
                .getMyUserInfo(uId)
                .subscribeOn(Schedulers.io());

    }
    /**
     * 获取编辑个人信息的页面数据
     * */
    public static Observable<ModelBase<UserInfo>> getHomeUserInfo(String uId){
        return RetroAdapter.createService(RetroApiService.class)
                .getHomeUserInfo(uId)
                .subscribeOn(Schedulers.io());

    }

    public static Observable<ModelBase<UserUpdateInfo>> getHomeMyUserInfo(String uId){
        // TextUtils.isEmpty treats null and "" alike, so a null uId also goes to getArtMyUserInfo
        // with "".
        if (TextUtils.isEmpty(uId)){
            return RetroAdapter.createService(RetroApiService.class)
                    .getArtMyUserInfo("")
                    .subscribeOn(Schedulers.io());
        }else {
            return RetroAdapter.createService(RetroApiService.class)
                    .getHomeMyUserInfo(uId)
                    .subscribeOn(Schedulers.io());
        }

    }
    /**
     * 获取首页作品等相关
     * artistID为""的时候则是获取自己的列表
     * */
    public static Observable<ModelBase<DailyInfoList>> getHomeSList(String artistID,int code,int pageNumber){
        // An empty or null artistID delegates to getHomeMySList with "", so code and pageNumber
        // reach the own-list endpoint unchanged.
        if (TextUtils.isEmpty(artistID)){
            return getHomeMySList("",code,pageNumber);
        }
        return  RetroAdapter.createService(RetroApiService.class)
                .getSlist(artistID,code,pageNumber,PAGE_NUM)
                .subscribeOn(Schedulers.io());

    }

    /**
     * 获取我们自己的首页作品等相关
     * */
    public static Observable<ModelBase<DailyInfoList>> getHomeMySList(String artistID,int code,int pageNumber){

        return RetroAdapter.createService(RetroApiService.class)
                .getMySlist(artistID,code,pageNumber,PAGE_NUM)
                .subscribeOn(Schedulers.io());

    }
    /**
     * 赛事
     * artistID为空时获取自己的
     * */
    public static Observable<ModelBase<HomeArtYXModel>> getHomeYX(String artistID){
        // Same null-or-empty rule as getHomeSList: no artistID means the own-data endpoint
        // getArtYX is called with "".
        if (TextUtils.isEmpty(artistID)){
            return RetroAdapter.createService(RetroApiService.class)
                    .getArtYX("")
                    .subscribeOn(Schedulers.io());
        }
        return RetroAdapter.createService(RetroApiService.class)
                .getYX(artistID)
                .subscribeOn(Schedulers.io());
    }


    /**
     * 发表，由type区分发表类型
     * */
    public  static Observable<ModelBase> getHomePublish( String content, String imgs,int type){


        // The arguments go to sentPublish as content, type, imgs, which is not the order of this
        // method's parameters.
        return RetroAdapter.createService(RetroApiService.class)
                .sentPublish(content,type,imgs)
                .subscribeOn(Schedulers.io());
    }


    /**
     * 获取团体详情，groupID为空时获取自己的
     * */
    public static Observable<ModelBase<GroupUserInfo>> getGroupUserInfo( String groupID){

        // A null or empty groupID selects getMyGroupInfo with "", otherwise the given group is
        // requested by id.
        if (TextUtils.isEmpty(groupID)){
            return RetroAdapter.createService(RetroApiService.class)
                    .getMyGroupInfo("")
                    .subscribeOn(Schedulers.io());
        }
        return RetroAdapter.createService(RetroApiService.class)
                .getGroupInfo(groupID)
                .subscribeOn(Schedulers.io());
    }
    /**
     * 动态管理的列表
     *
     * */
    public static Observable<ModelBase<ListBaseBean<HomeWorkItem>>> getUserlist(int pageIndex,String id){

        // Paged by pageIndex with PAGE_NUM items per page, like the other list requests.
        return RetroAdapter.createService(RetroApiService.class)
                .userlist(pageIndex,PAGE_NUM)
                .subscribeOn(Schedulers.io());
    }

}
