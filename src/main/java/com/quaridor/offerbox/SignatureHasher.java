/*
 * Derives a short hash for each signing certificate of the wrapped Context's package. The package
 * name and the certificate's hex form are joined with a space and hashed with SHA-256. The first 9
 * bytes of the digest are Base64-encoded into 12 characters, and the first 11 of those are kept.
 */
package com.quaridor.offerbox;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

public class SignatureHasher extends ContextWrapper {
	public final static String TAG = SignatureHasher.class.getSimpleName ();
	public SignatureHasher(Context baseCtx){
		super(baseCtx);		
	}
	
	public ArrayList<String> getSignatureHashes(){
		String packageName;
		ArrayList<String> ret = new ArrayList <String> ();
		try {
			packageName = getPackageName ();
			// Uses the wrapped Context's package, so the hashes describe whichever app this
			// instance is built around.
			Signature[] sigs = getPackageManager ().getPackageInfo (packageName, PackageManager.GET_SIGNATURES).signatures;
			for (Signature sig : sigs) {
				String hash = computeHash (packageName, sig.toCharsString ());
				if (hash != null)
					ret.add (String.format ("%s", hash));
			}
		} catch (PackageManager.NameNotFoundException e) {
			// A missing package is only logged, leaving the list empty.
			Log.e (TAG, "Unable to find package to obtain hash.", e);
		}
		return ret;
	}
	
	private static String computeHash(String packageName, String signature) {
		MessageDigest digest;
		String hash = null;
		String input = packageName + " " + signature;
    	try {
            digest = MessageDigest.getInstance("SHA-256");
            digest.update(input.getBytes(StandardCharsets.UTF_8));
            hash = Base64.encodeToString(Arrays.copyOfRange(digest.digest(), 0, 9),
                    Base64.NO_PADDING | Base64.NO_WRAP).substring(0, 11);
    		Log.d(TAG, String.format("pkg: %s -- hash: %s", packageName, hash));
    	} catch (NoSuchAlgorithmException e) {
    		// If SHA-256 is unavailable the hash stays null and the caller skips that signature.
    		Log.e (TAG, "hash:NoSuchAlgorithm", e);

    	}
		return hash;
	}
}
