package com.mivivel.tracktheperson;

import com.dalnelia.akki.newinteristisialads.globalStatus;

/**
 * Holds a single phone number, which stays null until it is set.
 */
public class PhoneValue  extends globalStatus
{
	String phone_number = null;

	public String getPhone_number() {
		return phone_number;
	}

	public void setPhone_number(final String phone_number) {
		this.phone_number = phone_number;
	}
}
