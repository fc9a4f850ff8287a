package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Base64;

/**
 * Account endpoints: registration (agency code check, roles, id-proof documents, profile picture
 * and id-proof uploads, the registration itself), the verification code of a registered user,
 * password reset with an emailed code, the profile's basic details and the change of mobile
 * number with a code. Users are LoginEndpoints' ("users" with password, verified flag, profile;
 * one-time codes in the Store); the seed's "agencies" {id, agencyCode, firstName, lastName,
 * agencyType, city, tenant}, "roles" {id, name, role, departmentId, designationId} and
 * "idProofTypes" {id, customId, description, viewIdentificationDocTypes [{id, customId}]} are
 * this area's. Uploaded files go to "uploads" (DocumentsEndpoints' format), where GET_IMAGE
 * finds them.
 */
public class AccountEndpoints {
	static final String NOT_CONFIRMED = "The user either does not exist or is not confirmed.";

	public static void register(StubServer s) {
		Store st = s.store;

		// GETROLES/ (all roles) or GETROLES/<roleId>: [{"id","name","departmentId","designationId"}]
		s.on("GETROLES", c -> {
			JsonArray out = new JsonArray();
			for (JsonElement e : st.list("roles")) {
				JsonObject r = e.getAsJsonObject();
				if (!c.arg(0).isEmpty() && !c.arg(0).equals(Store.str(r, "id")))
					continue;
				JsonObject o = new JsonObject();
				for (String k : new String[]{"id", "name", "departmentId", "designationId"})
					o.addProperty(k, Store.str(r, k));
				out.add(o);
			}
			return Reply.ok(out);
		});

		// the proofs a registering user may give, each with its document types
		s.on("GETVERIFICATIONDOCUMENTLIST", c -> Reply.ok(st.list("idProofTypes")));

		// VALIDATEAGENCYCODE/<code>: the agencies with the code (none: an empty list)
		s.on("VALIDATEAGENCYCODE", c -> {
			JsonArray out = new JsonArray();
			for (JsonElement e : st.list("agencies")) {
				JsonObject a = e.getAsJsonObject();
				if (Store.str(a, "agencyCode").equalsIgnoreCase(c.arg(0).trim())) {
					JsonObject o = new JsonObject();
					for (String k : new String[]{"id", "agencyCode", "firstName", "city", "agencyType"})
						o.addProperty(k, Store.str(a, k));
					out.add(o);
				}
			}
			return Reply.ok(out);
		});

		// multipart, part "file": the profile picture, then (same endpoint) the id-proof documents
		// of a registration -> [{"name","path","size"}]
		s.on("UPLOAD_PROFILE_IMAGE", c -> {
			JsonArray out = new JsonArray();
			for (DocumentsEndpoints.Part p : DocumentsEndpoints.parts(c)) {
				String name = st.newId().substring(0, 12) + "_" + p.fileName;
				JsonObject f = new JsonObject();
				f.addProperty("name", name);
				f.addProperty("originalName", p.fileName);
				f.addProperty("path", "profiles/" + name);
				f.addProperty("size", p.data.length);
				f.addProperty("contentType", p.contentType);
				f.addProperty("data", Base64.getEncoder().encodeToString(p.data));
				f.addProperty("uploadedBy", "");
				f.addProperty("leadId", "");
				st.list("uploads").add(f);
				JsonObject r = new JsonObject();
				r.addProperty("name", name);
				r.addProperty("path", Store.str(f, "path"));
				r.addProperty("size", p.data.length);
				out.add(r);
			}
			if (out.size() == 0)
				return Reply.status(400, "message", "No file was sent.");
			return Reply.ok(out);
		});

		// the registration form (RegistrationPojo): a new user, awaiting verification of the
		// mobile number (a code is sent to it) and the bank's approval -> the new profile's id
		s.on("POST_REGISTRATION_DATA", c -> {
			JsonObject b = c.jsonObject();
			String email = Store.str(b, "eMailID").trim();
			JsonObject agency = null;
			for (JsonElement e : st.list("agencies"))
				if (Store.str(e.getAsJsonObject(), "id").equals(Store.str(b, "agencyId")))
					agency = e.getAsJsonObject();
			if (agency == null)
				return Reply.status(400, "message", "Please provide the agency code given by the bank");
			if (st.findUser(email, null) != null)
				return Reply.status(400, "message", "Email " + email + " is already taken.");
			if (!Store.str(b, "accountPassword").equals(Store.str(b, "confirmPassword")))
				return Reply.status(400, "message", "The password and confirmation password do not match.");

			JsonObject profile = new JsonObject();
			String id = "u-" + st.newId().substring(0, 10);
			profile.addProperty("id", id);
			profile.addProperty("customId", "REG" + id.substring(2, 8).toUpperCase());
			profile.addProperty("agencyCode", Store.str(agency, "agencyCode"));
			profile.addProperty("firstName", Store.str(b, "firstName"));
			profile.addProperty("middleName", "");
			profile.addProperty("lastName", Store.str(b, "lastName"));
			profile.addProperty("fullName", (Store.str(b, "firstName") + " " + Store.str(b, "lastName")).trim());
			profile.addProperty("primaryMobileNumber", Store.str(b, "mobileNumber"));
			profile.addProperty("primaryEMail", email);
			profile.addProperty("secondaryContactNumber", Store.str(b, "secondaryContactNumber"));
			profile.addProperty("dateOfBirth", Store.str(b, "dateOfBirth"));
			profile.addProperty("profileImage", Store.str(b, "photograph"));
			profile.addProperty("status", "Pending");
			profile.addProperty("agencyId", Store.str(agency, "id"));
			profile.addProperty("agencyFirstName", Store.str(agency, "firstName"));
			profile.addProperty("agencyLastName", Store.str(agency, "lastName"));
			profile.addProperty("city", Store.str(agency, "city"));
			JsonArray infos = new JsonArray();
			JsonArray roles = new JsonArray();
			if (b.has("agentRole") && b.get("agentRole").isJsonArray())
				for (JsonElement r : b.getAsJsonArray("agentRole"))
					for (JsonElement e : st.list("roles"))
						if (!r.isJsonNull() && Store.str(e.getAsJsonObject(), "id").equals(r.getAsString())) {
							JsonObject info = new JsonObject();
							info.addProperty("role", Store.str(e.getAsJsonObject(), "role"));
							info.addProperty("description", Store.str(e.getAsJsonObject(), "name"));
							infos.add(info);
							JsonObject role = new JsonObject();
							role.addProperty("id", Store.str(e.getAsJsonObject(), "id"));
							role.addProperty("name", Store.str(e.getAsJsonObject(), "name"));
							roles.add(role);
						}
			profile.add("responsibilityInfos", infos);
			profile.add("roles", roles);
			profile.add("profileIdentifications", b.has("profileIdentifications") ? b.get("profileIdentifications") : new JsonArray());

			JsonObject u = new JsonObject();
			u.addProperty("userName", email);
			u.addProperty("email", email);
			u.addProperty("password", Store.str(b, "accountPassword"));
			u.addProperty("tenant", c.tenant == null || c.tenant.isEmpty() ? Store.str(agency, "tenant") : c.tenant);
			u.addProperty("verified", false);
			u.addProperty("approved", false);
			u.add("profile", profile);
			st.list("users").add(u);
			sendCode(s, u);
			return Reply.ok(new JsonPrimitive(id));
		});

		// REG_VERIFICATION_CODE/<mobileNumber>/<code>: "true" when the code sent to the user with
		// that mobile number is right (the user is then verified)
		s.on("REG_VERIFICATION_CODE", c -> {
			JsonObject u = c.args.size() < 2 ? null : userWith(st, "primaryMobileNumber", c.arg(0));
			if (u == null || !st.useOtp(u, c.arg(1)))
				return Reply.status(400, "message", "Invalid verification code.");
			u.addProperty("verified", true);
			return Reply.text(200, "true");
		});

		// RESEND_VERIFICATION_CODE/<profile id>: a new code to the user's mobile number
		s.on("RESEND_VERIFICATION_CODE", c -> {
			JsonObject u = userWith(st, "id", c.arg(0));
			if (u == null)
				return Reply.status(400, "message", "User not found.");
			sendCode(s, u);
			return Reply.status(200, "message", "Verification code sent.");
		});

		// {"id","otp","primaryMobileNumber","primaryEMail"}: with the code sent for the signed-in
		// user's profile, its mobile number and e-mail become the ones sent -> "true"
		s.on("UPDATE_MOBILENO_WITH_OTP", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonObject b = c.jsonObject();
			JsonObject profile = u.getAsJsonObject("profile");
			if (!Store.str(profile, "id").equals(Store.str(b, "id")))
				return Reply.status(400, "message", "The profile is not the signed-in user's.");
			if (!st.useOtp(u, Store.str(b, "otp")))
				return Reply.status(400, "message", "Invalid verification code.");
			profile.addProperty("primaryMobileNumber", Store.str(b, "primaryMobileNumber"));
			profile.addProperty("primaryEMail", Store.str(b, "primaryEMail"));
			return Reply.text(200, "true");
		});

		// [profile] of the signed-in user, for the profile settings' basic details
		s.on("GET_BASICDETAILS", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonArray a = new JsonArray();
			a.add(u.get("profile"));
			return Reply.ok(a);
		});

		// {"email"}: a password reset code is e-mailed to the verified user of that name
		s.on("POST_EMAIL_TO_SERVER_PASS_CHANGE", c -> {
			JsonObject u = st.findUser(Store.str(c.jsonObject(), "email"), c.tenant);
			if (u == null || !Store.bool(u, "verified", true)) {
				JsonArray errors = new JsonArray();
				errors.add(NOT_CONFIRMED);
				JsonObject state = new JsonObject();
				state.add("", errors);
				JsonObject o = new JsonObject();
				o.addProperty("message", "The request is invalid.");
				o.add("modelState", state);
				return Reply.json(400, o);
			}
			sendCode(s, u);
			return Reply.status(200, "message", "A code has been sent to your e-mail.");
		});

		// {"email","password","confirmPassword","code"}: the user's new password, with the
		// e-mailed code; errors as {"Errors": [...]}
		s.on("RESET_PASSWORD_PASS_CHANGE", c -> {
			JsonObject b = c.jsonObject();
			JsonObject u = st.findUser(Store.str(b, "email"), c.tenant);
			if (u == null)
				return resetError(NOT_CONFIRMED);
			if (!Store.str(b, "password").equals(Store.str(b, "confirmPassword")))
				return resetError("The password and confirmation password do not match.");
			if (!st.useOtp(u, Store.str(b, "code")))
				return resetError("Invalid code.");
			u.addProperty("password", Store.str(b, "password"));
			return Reply.status(200, "message", "Your password has been reset.");
		});
	}

	/** A new one-time code for the user; it goes to the user's phone or mail: here, the console. */
	static void sendCode(StubServer s, JsonObject u) {
		String code = s.store.newOtp(u);
		if (s.log)
			System.out.println("[server] code for " + Store.str(u, "userName") + ": " + code);
	}

	/** The user whose profile has the value under the key, or null. */
	static JsonObject userWith(Store st, String key, String value) {
		if (value == null || value.trim().isEmpty())
			return null;
		JsonObject found = null;
		for (JsonElement e : st.list("users")) {
			JsonObject u = e.getAsJsonObject();
			JsonObject p = u.has("profile") && u.get("profile").isJsonObject() ? u.getAsJsonObject("profile") : null;
			if (value.trim().equals(Store.str(p, key)))
				found = u;
		}
		return found;
	}

	static Reply resetError(String message) {
		JsonArray errors = new JsonArray();
		errors.add(message);
		JsonObject o = new JsonObject();
		o.add("Errors", errors);
		return Reply.json(400, o);
	}
}
