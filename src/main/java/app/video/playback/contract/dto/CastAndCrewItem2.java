/*
 * Holds one cast or crew member read by Gson from JSON: a list of roles, first, last and real
 * names, and an id. The fields are final. Equality, hashing and text output cover all five in
 * declaration order. Getters exist only for roles, firstName and lastName.
 */
package app.video.playback.contract.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CastAndCrewItem2 {

	@SerializedName("roles")
	private final List<RolesItem2> roles;

	@SerializedName("lastName")
	private final String lastName;

	@SerializedName("realName")
	private final String realName;

	@SerializedName("id")
	private final String id;

	@SerializedName("firstName")
	private final String firstName;

	public CastAndCrewItem2() {
		// 31 sets the five low bits (1+2+4+8+16), so every field starts null.
		this(null, null, null, null, null, 31,null);
	}

	public CastAndCrewItem2(List<RolesItem2> roles, String lastName, String realName, String id, String firstName) {
		this.roles = roles;
		this.lastName = lastName;
		this.realName = realName;
		this.id = id;
		this.firstName = firstName;
	}

	/**
	 * Bit 1 nulls roles, 2 lastName, 4 realName, 8 id and 16 firstName; a clear bit keeps its
	 * argument.
	 */
	public CastAndCrewItem2(List roles, String lastName, String realName, String id, String firstName, int mask, DefaultConstructorMarker marker) {
	this(	(mask & 1) != 0 ? null		: roles,
		(mask & 2) != 0 ? null		: lastName,
		(mask & 4) != 0 ? null		: realName,
		(mask & 8) != 0 ? null		: id,
		(mask & 16) != 0 ? null		: firstName);
	}

	public final String getFirstName() { return this.firstName; }

	public final String getLastName() { return this.lastName; }

	/**
	 * Returns the stored list itself, so edits made through it change this item's equals and
	 * hashCode.
	 */
	public final List<RolesItem2> getRoles() { return this.roles; }

	@Override
	public boolean equals( Object o) {
		if (this == o) {
			return true;
		}
		if ((o instanceof CastAndCrewItem2) == false) {
			return false;
		}
		 CastAndCrewItem2 rhs = (CastAndCrewItem2) o;
		// Roles compare element by element through List.equals, so RolesItem2's own equals decides
		// whether two lists match.
		if (Intrinsics.areEqual(this.roles, rhs.roles) == false) {
			return false;
		}
		if (Intrinsics.areEqual(this.lastName, rhs.lastName) == false) {
			return false;
		}
		if (Intrinsics.areEqual(this.realName, rhs.realName) == false) {
			return false;
		}
		if (Intrinsics.areEqual(this.id, rhs.id) == false) {
			return false;
		}
		if (Intrinsics.areEqual(this.firstName, rhs.firstName) == false) {
			return false;
		}
		return true;
	}

	@Override
	public  int hashCode() {
		 // With every field null the result is 0; otherwise each later field multiplies the
		 // running sum by 31 before adding its own hash.
		 int result = (this.roles == null ? 0 : this.roles.hashCode());
		result = result * 31 + (this.lastName == null ? 0 : this.lastName.hashCode());
		result = result * 31 + (this.realName == null ? 0 : this.realName.hashCode());
		result = result * 31 + (this.id == null ? 0 : this.id.hashCode());
		result = result * 31 + (this.firstName == null ? 0 : this.firstName.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Prints the roles list through its own toString, so nested role text appears inline.
		return "CastAndCrewItem(roles=" + this.roles + ", lastName=" + this.lastName + ", realName=" + this.realName + ", id=" + this.id + ", firstName=" + this.firstName + ")";
	}
}
