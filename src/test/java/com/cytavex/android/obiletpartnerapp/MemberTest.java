/*
 * Member flows driven through the UI against TicketingServer: logging in by user name or member
 * number, refused logins, updating details, signing up and resetting a password. Each test starts
 * the app and opens the member tab. It then types into CytavexInputLayout fields by id, clicks,
 * and follows started activities with next. A successful login shows up as HomeActivity starting a
 * new HomeActivity. The tests keep that new instance in home, so later lookups read the reloaded
 * screen, and the expected details are the ones the server answers for these logins.
 */
package com.cytavex.android.obiletpartnerapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.RadioGroup;

import com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity.ForgetPasswordActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity.HomeActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity.SignupActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment.LoginFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment.MemberDetailFragment;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexInputLayout;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;

public class MemberTest extends AppTest {

    /**
     * The screen under test; a login replaces it with the HomeActivity that the login starts.
     */
    HomeActivity home;

    static CytavexInputLayout in(Activity a, int id) {
        return a.findViewById(id);
    }

    static void type(Activity a, int id, String s) {
        in(a, id).setText(s);
    }

    static void ok() {
        // Presses OK on the showing alert and lets the dismissal run before continuing.
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    void memberTab() {
        home = startApp();
        // The member item shows LoginFragment while logged out, as the refusal test checks.
        click(home.findViewById(R.id.navigation_member));
    }

    void login(String user, String pw) {
        type(home, R.id.item_login_email, user);
        type(home, R.id.item_login_password, pw);
        // This text view acts as the login button.
        click(home.findViewById(R.id.layout_login_textview));
    }

    HomeActivity loggedIn(String user, String pw) {
        memberTab();
        login(user, pw);
        // next builds the HomeActivity that the login started, and home points to it from here on.
        return home = next(home, HomeActivity.class);
    }

    Object tab() {
        // The fragment in home_container tells which member screen is shown.
        return home.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    void assertDetails(String name, String govId, String mail, String phone, int gender) {
        assertTrue(tab() instanceof MemberDetailFragment);
        assertEquals(name, in(home, R.id.item_signup_name).getInputString());
        assertEquals(govId, in(home, R.id.item_signup_tckn).getInputString());
        assertEquals(mail, in(home, R.id.item_signup_email).getInputString());
        assertEquals(phone, in(home, R.id.item_signup_phone).getInputString());
        // Gender is read as the id of the checked radio button.
        assertEquals(gender, ((RadioGroup) home.findViewById(R.id.toggle)).getCheckedRadioButtonId());
    }

    @Test
    public void loginByUserNameShowsMemberDetails() {
        loggedIn("ayse", "Ayse.1234");
        assertTrue(home.session.isLogin);
        assertEquals(1, home.session.user.id);
        assertDetails("Ayşe Yılmaz", "12345678950", "ayse.yilmaz@example.com", "5321234567", R.id.gender_female_radio);
    }

    @Test
    public void loginByMemberIdUsesByIdCall() {
        // A numeric user name, which the test's name takes as a member number.
        loggedIn("2", "Mehmet.1234");
        assertNotNull(home.session.token);
        assertDetails("Mehmet Demir", "23456789138", "mehmet.demir@example.com", "5339876543", R.id.gender_male_radio);
    }

    @Test
    public void loginRefusalsStayLoggedOutThenLoginStartsHomeOnce() {
        memberTab();
        // The empty fields are caught on the form, and each field shows the factory's empty text
        // as its error.
        login("", "Ayse.1234");
        assertEquals(home.getString(R.string.validation_email_empty), in(home, R.id.item_login_email).getError());
        login("ayse", "");
        assertEquals(home.getString(R.string.validation_password_empty), in(home, R.id.item_login_password).getError());
        // A wrong password reaches the server. The refusal comes as an alert, and the session
        // stays logged out with no token on the login screen.
        login("ayse", "Yanlis.1234");
        assertEquals("Kullanıcı adı veya şifre hatalı.", alertMessage());
        assertFalse(home.session.isLogin);
        assertNull(home.session.token);
        assertTrue(tab() instanceof LoginFragment);

        // After the refusals a good login starts exactly one HomeActivity: next takes it, and
        // nothing else is queued.
        login("ayse", "Ayse.1234");
        next(home, HomeActivity.class);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void updatePhoneReachesServerAndSession() throws Exception {
        loggedIn("ayse", "Ayse.1234");
        type(home, R.id.item_signup_phone, "5551112233");
        // On the detail screen this layout acts as the save button.
        click(home.findViewById(R.id.layout_passenger_purchase));
        assertEquals(home.getString(R.string.item_member_detail_updated), alertMessage());
        assertEquals(5551112233L, home.session.user.phone);
        ok();
        // Counting the dialogs first shows that the refusal below adds exactly one more.
        int shown = dialogsShown();
        // This address belongs to the member logged in as 2, so the server refuses it.
        type(home, R.id.item_signup_email, "mehmet.demir@example.com");
        click(home.findViewById(R.id.layout_passenger_purchase));
        assertEquals("Bu e-posta adresi başka bir üyeye ait.", alertMessage());
        assertEquals(shown + 1, dialogsShown());
        // Reads the customer straight from the server with the session's bearer token, proving
        // that the phone number was stored there and not only in the session.
        HttpURLConnection c = (HttpURLConnection) new URL(BuildConfig.API_URL + "customer").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + home.session.token);
        // The \A delimiter makes Scanner return the whole body as one token.
        assertTrue(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next().contains("\"phone\":5551112233"));
    }

    @Test
    public void signupThenLogin() {
        memberTab();
        click(home.findViewById(R.id.item_login_signup_textview));
        SignupActivity s = next(home, SignupActivity.class);
        type(s, R.id.item_signup_name, "Ali Veli Kaya");
        // An address already registered, so the first sign-up is refused.
        type(s, R.id.item_signup_email, "ayse.yilmaz@example.com");
        // Passes the ID check: the odd places sum to 2 and the even places to 0, so the tenth
        // digit is 2*7 mod 10 = 4, and the first ten digits sum to 6, which is the eleventh.
        type(s, R.id.item_signup_tckn, "10000000146");
        type(s, R.id.item_signup_phone, "5001112233");
        type(s, R.id.item_signup_password, "Ali.12345");
        click(s.findViewById(R.id.gender_male_radio));
        click(s.findViewById(R.id.signup_button));
        assertEquals("Bu e-posta adresi ile kayıtlı bir üye zaten var.", alertMessage());
        ok();
        type(s, R.id.item_signup_email, "ali@example.com");
        click(s.findViewById(R.id.signup_button));
        assertEquals(s.getString(R.string.signup_success), alertMessage());
        ok();
        // OK on the success alert finishes SignupActivity, and the login continues on the home
        // screen.
        assertTrue(s.isFinishing());
        login("ali@example.com", "Ali.12345");
        home = next(home, HomeActivity.class);
        assertDetails("Ali Veli Kaya", "10000000146", "ali@example.com", "5001112233", R.id.gender_male_radio);
    }

    @Test
    public void passwordResetAnswersInAlert() {
        memberTab();
        click(home.findViewById(R.id.layout_login_forget_password));
        ForgetPasswordActivity f = next(home, ForgetPasswordActivity.class);
        // An unknown address: the server answers with an alert instead of sending anything.
        type(f, R.id.forget_password_email, "yok@example.com");
        click(f.findViewById(R.id.forget_password_send));
        assertEquals("Bu e-posta adresi ile kayıtlı üye bulunamadı.", alertMessage());
        ok();
        type(f, R.id.forget_password_email, "ayse.yilmaz@example.com");
        click(f.findViewById(R.id.forget_password_send));
        // A known address: the alert names the address that the reset was sent to.
        assertEquals("Şifre sıfırlama bağlantısı ayse.yilmaz@example.com adresine gönderildi.", alertMessage());
    }
}
