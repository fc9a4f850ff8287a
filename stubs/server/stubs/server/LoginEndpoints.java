package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Sign-in and session endpoints: encryption key, login OTP, device check, token, settings,
 * profile, attendance (log in / log out), device and location reports, change of password.
 * Users are the seed's "users": userName, email, password, tenant, verified, approved, device,
 * profile (the profile record the app reads).
 */
public class LoginEndpoints {
	public static final long TOKEN_SECONDS = 3600;
	static final String INVALID = "invalid_username_or_password";
	static final String AWAITING = "The user is awaiting approval.";

	public static void register(StubServer s) {
		Store st = s.store;

		// {"referenceId", "key"}: the AES key that the next encrypted body uses
		s.on("GET_ENCRYPTION_KEY", c -> {
			String[] k = st.newKey();
			JsonObject o = new JsonObject();
			o.addProperty("referenceId", k[0]);
			o.addProperty("key", k[1]);
			return Reply.ok(o);
		});

		// {"emailid", "password"}: checks the password and sends a one-time code to the user
		s.on("LOGIN_OTP", c -> {
			JsonObject b = c.jsonObject();
			JsonObject u = st.findUser(Store.str(b, "emailid"), c.tenant);
			if (u == null || !Store.str(u, "password").equals(Store.str(b, "password")))
				return Reply.status(400, "error_description", INVALID);
			if (!Store.bool(u, "approved", true))
				return Reply.status(400, "error_description", AWAITING);
			String otp = st.newOtp(u);
			// the code goes to the user's phone: here, to the server's console
			if (s.log)
				System.out.println("[server] OTP for " + Store.str(u, "userName") + ": " + otp);
			return Reply.status(200, "message", "OTP sent to the registered mobile number.");
		});

		// {"email", "IMEI"}: the user's device must be the registered one; the first one used is registered
		s.on("POST_DEVICEID_AFTERLOGIN", c -> {
			JsonObject b = c.jsonObject();
			JsonObject u = st.findUser(Store.str(b, "email"), c.tenant);
			if (u == null)
				return Reply.status(404, "message", "User not found.");
			String imei = Store.str(b, "IMEI");
			if (!u.has("device"))
				u.addProperty("device", imei);
			if (!Store.str(u, "device").equals(imei))
				return Reply.status(404, "message", "The device is not registered.");
			return Reply.status(200, "message", "Device verified.");
		});

		// the token: {"emailId","Code"} (login OTP), {"ReferenceId","UserName","Password",...}
		// (AES-encrypted with the handed-out key) or the form Username=..&password=..
		s.on("LOGINPOSTURL", c -> {
			JsonObject b = c.jsonObject();
			JsonObject u;
			if (b.has("Code")) {
				u = st.findUser(Store.str(b, "emailId"), c.tenant);
				if (u == null || !st.useOtp(u, Store.str(b, "Code")))
					return loginError("invalid_otp");
			} else {
				String name, password;
				if (b.has("ReferenceId")) {
					String key = st.takeKey(Store.str(b, "ReferenceId"));
					if (key == null)
						return loginError("Please refresh and try again");
					name = decrypt(Store.str(b, "UserName"), key, st.iv());
					password = decrypt(Store.str(b, "Password"), key, st.iv());
				} else {
					Map<String, String> f = c.form();
					name = f.get("Username");
					password = f.get("password");
				}
				u = st.findUser(name, c.tenant);
				if (u == null || password == null || !password.equals(Store.str(u, "password")))
					return loginError(INVALID);
			}
			if (!Store.bool(u, "approved", true))
				return loginError(AWAITING);
			JsonObject o = new JsonObject();
			o.addProperty("access_token", st.issueToken(u, TOKEN_SECONDS));
			// The app stores new Date(expires_in * 60) as the token's expiry: the expiry instant in
			// milliseconds, divided by 60.
			o.addProperty("expires_in", (System.currentTimeMillis() + TOKEN_SECONDS * 1000) / 60);
			o.addProperty("token_type", "Bearer");
			return Reply.ok(o);
		});

		// the tenant's subscription settings (currency, theme, logo); 404 when it has none
		s.on("GET_CONFIG_SETTINGS", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonObject settings = st.object("settings");
			String tenant = Store.str(u, "tenant").toLowerCase();
			if (!settings.has(tenant))
				return Reply.status(404, "message", "No settings for " + tenant);
			return Reply.ok(settings.get(tenant));
		});

		// [profile] of the signed-in user; an unverified user gets 400 "not verified"
		s.on("GET_MY_PROFILE", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			if (!Store.bool(u, "verified", true))
				return Reply.status(400, "message", "Unauthorized : The user is not verified.");
			JsonArray a = new JsonArray();
			a.add(u.get("profile"));
			return Reply.ok(a);
		});

		// attendance: POST at log-in {"LogInLatitude","LogInLongitude","LogInTime","SessionId"};
		// PUT at log-out {"LogOutLatitude","LogOutLongitude","LogOutTime","SessionId"}, which
		// closes the session's record (or records the log-out alone) and ends the session
		s.on("ADD_ATTENDANCE", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonObject b = c.jsonObject();
			JsonObject rec = null;
			if (c.method.equals("PUT"))
				for (JsonElement e : st.list("attendance"))
					if (Store.str(e.getAsJsonObject(), "SessionId").equals(Store.str(b, "SessionId")))
						rec = e.getAsJsonObject();
			if (rec == null) {
				rec = new JsonObject();
				rec.addProperty("id", st.newId());
				rec.addProperty("userName", Store.str(u, "userName"));
				st.list("attendance").add(rec);
			}
			for (String k : b.keySet())
				rec.add(k, b.get(k));
			if (c.method.equals("PUT"))
				st.endSession(c.token);
			return Reply.ok(rec);
		});

		// push-notification device id {"id","deviceId","deviceType"}
		s.on("SEND_DEVICE_ID", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			u.add("pushDevice", c.jsonObject());
			return Reply.ok(c.jsonObject());
		});

		StubServer.Handler location = c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonObject rec = c.jsonObject();
			rec.addProperty("userName", Store.str(u, "userName"));
			rec.addProperty("kind", c.name);
			rec.addProperty("at", System.currentTimeMillis());
			st.list("locations").add(rec);
			return Reply.ok(rec);
		};
		s.on("LOGIN_GEO_LOCATION", location);
		s.on("LOGOUT_ATTENDENCE_GEO_LOCATION", location);

		// {"oldPassword","password","confirmPassword","referenceId"}, each password encrypted; the
		// key is used up by the change only (the page fetches one key for all its tries)
		s.on("CHANGE_PASSWORD", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonObject b = c.jsonObject();
			String key = st.keyOf(Store.str(b, "referenceId"));
			if (key == null)
				return Reply.status(400, "message", "Please refresh and try again");
			String old = decrypt(Store.str(b, "oldPassword"), key, st.iv());
			String pwd = decrypt(Store.str(b, "password"), key, st.iv());
			if (old == null || !old.equals(Store.str(u, "password")) || pwd == null || pwd.isEmpty()
					|| !pwd.equals(decrypt(Store.str(b, "confirmPassword"), key, st.iv())))
				return Reply.status(400, "message", "Incorrect Password.");
			st.takeKey(Store.str(b, "referenceId"));
			u.addProperty("password", pwd);
			return Reply.status(200, "message", "Password changed.");
		});
	}

	/** 400 {"Error":[{"error_description": ...}]}, as the token callers read it. */
	static Reply loginError(String description) {
		JsonObject e = new JsonObject();
		e.addProperty("error_description", description);
		JsonArray a = new JsonArray();
		a.add(e);
		JsonObject o = new JsonObject();
		o.add("Error", a);
		return Reply.json(400, o);
	}

	/** The app's LoginFragment.encrypt undone: AES/CBC (PKCS#7 = PKCS#5 for AES), UTF-8 key and iv, Base64. */
	static String decrypt(String base64, String key, String iv) {
		try {
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
					new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
			return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return null;
		}
	}
}
