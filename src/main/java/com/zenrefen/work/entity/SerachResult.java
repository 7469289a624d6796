/*
 * Carries one search response as three paged lists that the search fragments unwrap separately.
 * SerachGrideListFragment maps ylist or jlist into its grid, SerachResultUserFragment maps hlist,
 * and SerachResultFragment reads all three from a single request. The fields are package-private
 * and reached through public getters and setters. The nested SerachUser is a non-static inner
 * class, so creating one requires an enclosing SerachResult instance.
 */
package com.zenrefen.work.entity;

import com.app.taoren.common.model.ListBaseBean;

/**
 * Search response holding three paged lists: ylist and jlist carry ZenreFenItem entries, and hlist
 * carries users. Any of them may be null if the response omits it.
 */
public class SerachResult {
    ListBaseBean<ZenreFenItem> ylist;
    ListBaseBean<ZenreFenItem> jlist;
    ListBaseBean<SerachUser> hlist;

    public ListBaseBean<ZenreFenItem> getYlist() {
        return ylist;
    }

    public void setYlist(ListBaseBean<ZenreFenItem> ylist) {
        this.ylist = ylist;
    }

    public ListBaseBean<ZenreFenItem> getJlist() {
        return jlist;
    }

    public void setJlist(ListBaseBean<ZenreFenItem> jlist) {
        this.jlist = jlist;
    }

    public ListBaseBean<SerachUser> getHlist() {
        return hlist;
    }

    public void setHlist(ListBaseBean<SerachUser> hlist) {
        this.hlist = hlist;
    }

    /**
     * One entry of hlist, holding the fields a user row needs; the fields are public and also have
     * accessors.
     */
    public class SerachUser{

        public String nickname;
        public String qianming;
        public String id;
        public String headimg;
        /**
         * An int, so it reads 0 when the response never sets it.
         */
        public int guanzu;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getQianming() {
            return qianming;
        }

        public void setQianming(String qianming) {
            this.qianming = qianming;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public int getGuanzu() {
            return guanzu;
        }

        public void setGuanzu(int guanzu) {
            this.guanzu = guanzu;
        }
    }
}
