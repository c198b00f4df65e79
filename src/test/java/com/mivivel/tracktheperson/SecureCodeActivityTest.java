package com.mivivel.tracktheperson;

import static com.mivivel.tracktheperson.MenuScreenActivityTest.clickDialogButton;
import static com.mivivel.tracktheperson.MenuScreenActivityTest.dialogMessage;
import static com.mivivel.tracktheperson.MenuScreenActivityTest.nextStarted;
import static com.mivivel.tracktheperson.MenuScreenActivityTest.pressBack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SecureCodeActivityTest {
	private final SecureCodeActivity secure = Robolectric.buildActivity(SecureCodeActivity.class)
			.setup().get();
	private final CommanAppPrefrence prefrence = new CommanAppPrefrence(secure);

	private void confirm(String code) {
		((EditText) secure.findViewById(R.id.securecode_id)).setText(code);
		secure.findViewById(R.id.secure_finishbtn_id).performClick();
	}

	@Test
	public void aCodeOfFourToTenCharactersIsConfirmedAndSaved() {
		confirm("");
		assertEquals("Kindly fill the field for further process", ShadowToast.getTextOfLatestToast());
		confirm("abc");
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Secure Code should be atleast"));
		ShadowToast.reset();
		confirm("abcdefghijk");
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Secure Code should be atleast"));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		confirm("abcdefghij");
		assertEquals("Do you really want to save the secure code?", dialogMessage());
		clickDialogButton(AlertDialog.BUTTON_POSITIVE);
		assertEquals("abcdefghij", prefrence.getSecretCode());
		assertEquals(SettingActivity.class.getName(), nextStarted(secure));
		assertTrue(secure.isFinishing());
	}

	@Test
	public void declineWithNoSavedCodeWarnsAndStays() {
		confirm("abcd");
		clickDialogButton(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("You can't get back untill you save the secure code", dialogMessage());
		assertEquals("nofound", prefrence.getSecretCode());
		assertFalse(secure.isFinishing());
	}

	@Test
	public void backValidatesUntilACodeIsSaved() {
		assertTrue(pressBack(secure));
		assertEquals("Kindly fill the field for further process", ShadowToast.getTextOfLatestToast());
		assertFalse(secure.isFinishing());
		prefrence.setSecretCode("4321");
		assertTrue(pressBack(secure));
		assertTrue(secure.isFinishing());
	}

	@Test
	public void setSettingTagCentresTheTag() {
		secure.set_SettingTag();
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) secure
				.findViewById(R.id.security_code_txt_id).getLayoutParams();
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.CENTER_HORIZONTAL]);
		assertEquals((int) secure.getResources().getDisplayMetrics().density, params.topMargin);
	}
}
