/*
 * Groups small event types as public static nested classes, so each can be built without an Events
 * instance. Most have only a no-argument constructor and no fields, so the class alone is what
 * tells receivers apart. The rest carry one to three public, mutable fields, each set once in the
 * constructor and never guarded afterwards.
 */
package com.app.taoren.event;

import com.app.taoren.common.model.UserUpdateInfo;

public class Events {

    public static class RefreshToken {

        public RefreshToken() {
        }
    }


    public static class OnLoginSuccessUpdated {

        public OnLoginSuccessUpdated() {
        }
    }

    public static class OnLoginOut {

        public OnLoginOut() {
        }
    }

    public static class OnRefreshUserData {

        public OnRefreshUserData() {
        }
    }

    public static class SessionUpdated {

        public SessionUpdated() {
        }
    }

    public static class OnLogOutSuccessUpdated {

        public OnLogOutSuccessUpdated() {
        }
    }

    public static class OnCheckUpdated {
        public OnCheckUpdated() {
        }
    }

    public static class OnUserUpdated {
        public OnUserUpdated() {
        }
    }


    public static class OnSingCompetitonUpdated {
        public int status;

        public OnSingCompetitonUpdated(int status) {
            this.status = status;
        }
    }

    public static class OnVoteUpdated {
    }

    public static class OnSongReproduce {
    }

    public static class OnPlayBarUpdated {
        public boolean show;

        public OnPlayBarUpdated(boolean show) {
            this.show = show;
        }
    }

    public static class OnProgressUpdated {
        public double progress;

        public OnProgressUpdated(double progress) {
            this.progress = progress;
        }
    }


    public static class UserUpDateArtInfo {
        public UserUpdateInfo userUpdateInfo;

        /**
         * Keeps the given reference rather than a copy, so any later change to that UserUpdateInfo
         * object is seen by whoever reads userUpdateInfo.
         */
        public UserUpDateArtInfo(UserUpdateInfo info) {
            this.userUpdateInfo = info;
        }
    }


    public static class UserDialyListRefresh {

        public int releaseType;

        public UserDialyListRefresh(int type) {
            this.releaseType = type;
        }
    }

    public static class ArtLikeInfo {
        public int isLike;
        public String id;
        public int type;

        /**
         * Takes id first even though isLike is declared first. The last two parameters are both
         * int, so swapping isLike and type still compiles; check the argument order at each call
         * site.
         */
        public ArtLikeInfo(String id, int isLike, int type) {
            this.isLike = isLike;
            this.id = id;
            this.type = type;
        }
    }
}
