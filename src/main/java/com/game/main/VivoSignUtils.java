/*
 * Computes a request signature: non-empty parameters are sorted by name and joined as name=value
 * pairs with '&', the MD5 of the key is appended, and the whole string is MD5-hashed to hex.
 */
package com.game.main;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;

public class VivoSignUtils {

    public static String getVivoSign(Map<String, String> params, String key) {
        StringJoiner joiner = new StringJoiner("&");
        // The TreeMap gives name order, so {b=2, c=, a=1} joins as "a=1&b=2" because c's empty
        // value is skipped; a null name would throw here.
        new TreeMap<>(params).forEach((name, value) -> {
            if (value != null && !value.isEmpty()) joiner.add(name + "=" + value);
        });
        return md5(joiner + "&" + md5(key));
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the digest positive and %032x pads with zeros, so a digest with
            // leading zero bytes still gives 32 lowercase hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
