/*
 * Creates the vote dialog for an activity and shows it under its own tag, with no click action
 * attached.
 */
package com.app.taoren.utils.dialog;

import android.support.v4.app.FragmentActivity;

public class DialogUtils {

    public static void showVoteDialog(FragmentActivity activity){
        VoteDialogFragment voteDialogFragment = VoteDialogFragment.newInstance(activity);
        voteDialogFragment.show(activity);
    }
}
