/*
 * Wraps the module's Retrofit calls as static helpers. Each helper builds the service through
 * RetroAdapter on every call, passes a fixed page size where the endpoint pages, and subscribes on
 * the IO scheduler. Callers still choose where results are observed; WorkCreateActivity, for
 * example, observes on the main thread.
 */
package com.zenrefen.work;

import com.app.taoren.common.model.ListBaseBean;
import com.app.taoren.common.model.ModelBase;
import com.app.taoren.common.net.RetroAdapter;
import com.zenrefen.work.entity.SerachResult;
import com.zenrefen.work.entity.ZenreFenItem;
import com.zenrefen.work.entity.WorkDetail;
import com.zenrefen.work.entity.WorkItem;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class NetUtil {
    /**
     * Page size sent as pagenum with every paged call here. It is static and not final, so
     * changing it affects all later requests from any caller.
     */
    public static int PAGE_NUM = 10 ;
    public static Observable<ModelBase<ListBaseBean<ZenreFenItem>>> getZenreFenList(int pageIndex, String age, String sex, String label,String content ,String type) {
        return RetroAdapter.createService(RetroApiService.class).getZenreFenList(PAGE_NUM,pageIndex,age,sex,label,content,type)
                .subscribeOn(Schedulers.io());
    }
    public static Observable<ModelBase<ListBaseBean<WorkItem>> >getWorkList(int pageIndex,String age, String sex, String label,String content ) {
        return RetroAdapter.createService(RetroApiService.class).getWorkList(PAGE_NUM,pageIndex,age,sex,label,content)
                .subscribeOn(Schedulers.io());
    }
    public static Observable<ModelBase<WorkDetail>> getWorkDetail(String id){
        return RetroAdapter.createService(RetroApiService.class).getWorkDetail(id)
                .subscribeOn(Schedulers.io());
    }
    /**
     * Passes arguments in the service's order: content first, then PAGE_NUM, then pageIndex, so
     * page 1 with the default size sends content, 10, 1.
     */
    public static Observable<ModelBase<SerachResult>> serachResult(String serachContent, int pageIndex){
     return    RetroAdapter.createService(RetroApiService.class).getSerachResult(serachContent,PAGE_NUM,pageIndex)
                .subscribeOn(Schedulers.io());
    }


}
