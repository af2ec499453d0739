/*
 * Robolectric tests of the contacts tab, reached by signing in, building MainActivity and clicking
 * the tab labelled "通讯录". The helpers openContacts, contacts and row open the tab, wait for the
 * seven seed contacts and bind a row before it is read, so each test can go straight to its
 * assertions. The first test checks the letter grouping, an avatar loaded through Glide, and a
 * call that passes through AndPermission's PermissionActivity before ACTION_CALL starts. The other
 * tests cover a landline number that is refused, a load refused because of an expired token, and
 * the saved list shown before the server's list replaces it.
 */
package com.zentatix.kemiproperty.addresslist.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.zentatix.kemiproperty.AppTestRunner;
import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.app.MainActivity;
import com.zentatix.kemiproperty.utils.ACache;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.zentatix.kemiproperty.AppTestRunner.SERVER;
import static com.zentatix.kemiproperty.TestSupport.click;
import static com.zentatix.kemiproperty.TestSupport.clickText;
import static com.zentatix.kemiproperty.TestSupport.signIn;
import static com.zentatix.kemiproperty.TestSupport.tapRow;
import static com.zentatix.kemiproperty.TestSupport.texts;
import static com.zentatix.kemiproperty.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class AddressListFragmentTest {

    /**
     * Builds MainActivity through its whole lifecycle and switches tabs by the button's text. The
     * contacts load starts here, so callers wait for it with contacts().
     */
    private static MainActivity openContacts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickText(main.findViewById(R.id.main_tab_rg), "通讯录");
        return main;
    }

    private static RecyclerView contacts(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.address_list_rv);
        // Only an adapter holding exactly seven items, the seed's contact count, ends the wait; a
        // null adapter or any other count keeps it polling.
        waitFor("contacts", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 7);
        return list;
    }

    /**
     * RecyclerView binds only rows that layout has placed, so findViewHolderForAdapterPosition
     * returns null until the scroll has been laid out, hence the wait.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsContactsByInitialAndCallsAValidMobile() throws Exception {
        signIn();
        MainActivity main = openContacts();
        RecyclerView list = contacts(main);
        // Row 0 opens the C group, so its header letter comes before name, department and mobile:
        // four texts.
        assertEquals(Arrays.asList("C", "陈静", "客服部", "13912340001"), texts(row(list, 0)));
        List<String> headers = new ArrayList<>();
        // A title block is visible only on the first row of each initial, so this loop yields each
        // initial once and in list order.
        for (int i = 0; i < 7; i++) {
            View header = row(list, i).findViewById(R.id.adapter_address_list_item_title_rl);
            if (header.getVisibility() == View.VISIBLE) {
                headers.add(texts(header).get(0));
            }
        }
        assertEquals(Arrays.asList("C", "L", "W", "Z"), headers);
        // Row 6 shares the Z initial with row 5, so its header is hidden and only three texts
        // remain.
        assertEquals(Arrays.asList("赵磊", "工程部", "18612340007"), texts(row(list, 6)));
        ImageView avatar = row(list, 5).findViewById(R.id.adapter_address_list_item_civ);
        assertTrue(texts(row(list, 5)).contains("张伟"));
        waitFor("avatar", () -> avatar.getDrawable() instanceof GlideDrawable); // loaded from the server

        // Scrolls back to the top so that row 0 is bound before tapRow uses it.
        row(list, 0);
        tapRow(list, 0);
        Intent ask = shadowOf(main).getNextStartedActivity(); // AndPermission asks through its activity
        assertEquals(PermissionActivity.class.getName(), ask.getComponent().getClassName());
        Robolectric.buildActivity(PermissionActivity.class, ask).setup(); // no rationale: it asks again
        // The second PermissionActivity is the one that receives the grant; no system dialog
        // appears, so the result is delivered by hand with request code 1.
        Activity asking = Robolectric.buildActivity(PermissionActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The grant is made in the shadow application as well as in the result array, so both
        // sources agree that CALL_PHONE is held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        asking.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The mobile from row 0 becomes a tel: URI under ACTION_CALL, so it is dialled without
        // going through a dialer screen.
        assertEquals(Uri.parse("tel:13912340001"), call.getData());

        // The search bar only answers with a toast.
        click(main.findViewById(R.id.address_list_search_ll));
        assertEquals("搜索", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLandlineIsToldAndNotCalled() throws Exception {
        signIn();
        MainActivity main = openContacts();
        RecyclerView list = contacts(main);
        assertTrue(texts(row(list, 3)).contains("0571-88886666"));
        // The permission is granted up front, so a missing permission cannot explain why no
        // activity starts; the refusal has to come from the number check on "0571-88886666".
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tapRow(list, 3);
        assertEquals("手机号格式不正确！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aRefusedLoadClosesTheLoadingDialog() throws Exception {
        signIn();
        // Overwrites the token signIn stored, so the contacts request is refused; the assertion
        // only needs the loading dialog to close afterwards.
        ACache.get(RuntimeEnvironment.getApplication()).put("userToken", "expired");
        openContacts();
        // Taken right after opening, the latest dialog is the loading dialog shown for the
        // contacts request.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor("refused load", () -> !loading.isShowing());
    }

    @Test
    public void theSavedListShowsFirstThenTheServersAnswer() throws Exception {
        signIn();
        contacts(openContacts()); // the first answer is saved
        MainActivity again;
        RecyclerView.Adapter fromCache;
        synchronized (SERVER) { // the server answers nothing while this is held
            again = openContacts();
            RecyclerView list = again.findViewById(R.id.address_list_rv);
            fromCache = list.getAdapter();
            // Seven rows are already present while the server cannot answer, so they come from the
            // saved copy.
            assertEquals(7, fromCache.getItemCount());
            assertTrue(texts(row(list, 0)).contains("陈静"));
        }
        RecyclerView list = again.findViewById(R.id.address_list_rv);
        // The server's answer installs a new adapter rather than updating this one, so a change of
        // identity marks its arrival.
        waitFor("server answer", () -> list.getAdapter() != fromCache);
        assertEquals(7, list.getAdapter().getItemCount());
        tapRow(list, 0); // answered twice, a tap still asks once
        assertEquals(PermissionActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // A null result shows that the second answer did not queue a second permission request.
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
