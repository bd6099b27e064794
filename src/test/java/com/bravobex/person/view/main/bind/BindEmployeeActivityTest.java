/*
 * Covers the employee-number binding that splash routes a signed-in account into. The start helper
 * saves the account in preferences, runs SplashActivity and builds the screen its intent names.
 * The submit helper fills the fields and presses bind, and next waits for the following started
 * activity. An employee goes on to main, where the Mine tab opens two H5 pages and the mall tab
 * loads one, each answering the "goBack" bridge call. A visitor's binding clears visitor mode. A
 * number held by another account brings a question: replacing moves the number and sends the user
 * to sign in, while declining stores nothing and clears the token.
 */
package com.bravobex.person.view.main.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bravobex.person.R;
import com.bravobex.person.view.main.login.LoginActivity;
import com.bravobex.person.view.main.main.MainActivity;
import com.bravobex.person.service.MsgTestSupport;
import com.bravobex.person.view.main.main.MainActivityTest;
import com.bravobex.person.view.main.main.SplashActivity;
import com.bravobex.person.view.main.fragments.mine.MineFragVM;
import com.bravobex.person.view.main.h5.H5Activity;
import com.bravobex.person.view.main.h5.H5ActivityTest;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.common.AppPreferences;
import app.common.dialog.AlertDialogFragment;
import app.main.h5.H5WebFragment;
import app.person.mine.MineFragment;
import app.core.network.util.CryptoUtil;
import app.security.TokenEncoder;
import stubserver.Store;
import stubserver.StubServer;

/** Binding an employee number from the start: the employee's and the visitor's screens. */
@RunWith(RobolectricTestRunner.class)
public class BindEmployeeActivityTest {
    @Test
    public void employeeBindsAndReachesMainAndItsMallAndParkPages() throws Exception {
        Store.Account account = StubServer.shared().store.signIn("Bai");
        // The splash route must lead to the employee binding screen for a plain signed-in account.
        Activity bind = start(account, BindEmployeeActivity.class);
        submit(bind, "E-Bai");
        Intent route = next(bind);
        assertEquals(MainActivity.class.getName(), route.getComponent().getClassName());
        // Binding must store an employee number on the server's account.
        assertNotNull(account.employeeNo);

        // the bound user's name goes with the life orders to the park's page; the mall's pages are served too
        MainActivity main = Robolectric.buildActivity(MainActivity.class, route).setup().get();
        main.findViewById(R.id.tabBtn5).performClick();
        MainActivityTest.idle();
        // fragments[3] is the Mine page behind the fifth tab button; its view model starts the
        // life orders and orders pages.
        MineFragVM mine = ((MineFragment) main.fragments[3]).viewModel;
        mine.openLifeOrders(null);
        mine.openOrders();
        // Each call starts one H5 activity, and both pages must expose "goBack" to their web
        // content.
        for (int i = 0; i < 2; i++) {
            H5Activity page = Robolectric.buildActivity(H5Activity.class, next(main)).setup().get();
            assertTrue(H5ActivityTest.pageCalls(page.webView, page.getIntent().getStringExtra("url")).containsKey("goBack"));
        }
        main.findViewById(R.id.tabBtn4).performClick();
        MainActivityTest.idle();
        // fragments[2] is the mall page behind the fourth tab button; its web view's last loaded
        // URL is the page checked.
        android.webkit.WebView mall = (android.webkit.WebView) ((H5WebFragment) main.fragments[2]).webView.getView();
        assertTrue(H5ActivityTest.pageCalls(mall, shadowOf(mall).getLastLoadedUrl()).containsKey("goBack"));
    }

    @Test
    public void visitorBindsAndReachesMain() throws Exception {
        Store.Account account = StubServer.shared().store.signIn("Kong");
        // visitorMode 1 makes splash route to the visitor's binding screen, and a successful bind
        // must set it to 0.
        account.visitorMode = 1;
        Activity bind = start(account, BindEmployeeVisitorActivity.class);
        submit(bind, "E-Kong");
        assertEquals(MainActivity.class.getName(), next(bind).getComponent().getClassName());
        assertEquals(0, account.visitorMode);
    }

    @Test
    public void numberHeldElsewhereIsAskedThenMovedOrDeclined() throws Exception {
        StubServer server = StubServer.shared();
        Store.Account holder = server.store.signIn("Holder");
        // The holder's number is stored encrypted with CryptoUtil and TokenEncoder's key and iv,
        // so the server finds the same plain number held elsewhere.
        holder.employeeNo = CryptoUtil.encrypt("E-Held", TokenEncoder.secretKey, TokenEncoder.iv);
        Store.Account account = server.store.signIn("Cao");
        Activity bind = start(account, BindEmployeeActivity.class);
        submit(bind, "E-Held");
        // replace: the number moves here and the user signs in again
        question((FragmentActivity) bind).getView().findViewById(R.id.tvCancel).performClick();
        // Replacing ends at sign-in, and the earlier holder no longer has a number.
        assertEquals(LoginActivity.class.getName(), next(bind).getComponent().getClassName());
        assertNull(holder.employeeNo);

        Store.Account other = server.store.signIn("Dou");
        Activity second = start(other, BindEmployeeActivity.class);
        submit(second, "E-Held");
        // decline: back to sign-in with nothing stored, the number stays where it was
        question((FragmentActivity) second).getView().findViewById(R.id.tvCommit).performClick();
        assertEquals(LoginActivity.class.getName(), next(second).getComponent().getClassName());
        // Declining stores nothing for this account and leaves the number with the account that
        // replaced it earlier. The saved token is cleared too.
        assertNull(other.employeeNo);
        assertNotNull(account.employeeNo);
        assertTrue(TextUtils.isEmpty(AppPreferences.getInstance().getToken()));
    }

    /**
     * Saves the token and user JSON, then runs splash and asserts it routes to the expected screen
     * before building that screen from splash's own intent.
     */
    private static Activity start(Store.Account account, Class<? extends Activity> screen) throws Exception {
        AppPreferences.getInstance().saveToken(account.token);
        AppPreferences.getInstance().saveUserInfo(new Gson().toJson(account));
        Intent route = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(screen.getName(), route.getComponent().getClassName());
        return Robolectric.buildActivity(screen, route).setup().get();
    }

    /** Types the employee number and an ID number into the fields the screen shows and presses bind. */
    private static void submit(Activity bind, String employeeNo) throws Exception {
        MainActivityTest.idle();
        View screen = bind.getWindow().getDecorView();
        MsgTestSupport.shown(screen, "绑定员工号");
        MsgTestSupport.shown(screen, "返回");
        // The fields are gathered from the whole view tree in pre-order. The first EditText must
        // be the employee number, identified by its hint, and both fields must have laid-out
        // height.
        List<View> views = new ArrayList<>();
        collect(screen, views);
        List<EditText> fields = new ArrayList<>();
        for (View v : views) {
            if (v instanceof EditText) fields.add((EditText) v);
        }
        assertEquals("请输入员工号", fields.get(0).getHint().toString());
        assertTrue(fields.get(0).getHeight() > 0 && fields.get(1).getHeight() > 0);
        fields.get(0).setText(employeeNo);
        // A fixed ID number of the usual 18 characters fills the second field.
        fields.get(1).setText("110101199001011234");
        MainActivityTest.idle();
        MsgTestSupport.shown(screen, "绑定").performClick();
    }

    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * The one-slot array lets the await lambda keep the intent it found; it waits until the
     * activity has started another.
     */
    private static Intent next(Activity activity) throws Exception {
        Intent[] next = new Intent[1];
        MsgTestSupport.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Scans the activity's fragments for an AlertDialogFragment, keeping the last found. It waits
     * until that dialog's view exists, so its buttons can be looked up.
     */
    private static AlertDialogFragment question(FragmentActivity activity) throws Exception {
        AlertDialogFragment[] found = new AlertDialogFragment[1];
        MsgTestSupport.await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof AlertDialogFragment) found[0] = (AlertDialogFragment) f;
            }
            return found[0] != null && found[0].getView() != null;
        });
        return found[0];
    }
}
