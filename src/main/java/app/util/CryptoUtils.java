/*
 * Encrypts strings with AES in CBC mode with PKCS5 padding and returns Base64 text, using either
 * the class's fixed key and IV or ones passed in. encryptJson turns a map into JSON with Gson,
 * encrypts that JSON, and wraps the ciphertext as the "data" field of a new JSON object.
 */
package app.util;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.google.gson.Gson;

public class CryptoUtils {
    public static final String KEY = "YOUR_AES_KEY_16B"; // AES 密钥（16字节）
    public static final String IV = "YOUR_AES_IV_16BY";  // 初始化向量（16字节）
    public static final String ALGORITHM = "AES";

    public static String encrypt(String data) {
        byte[] encryptedData = new byte[0];
        try {
            byte[] input = data.getBytes(StandardCharsets.UTF_8);
            // Key and IV bytes come from getBytes() in the platform default charset. AES accepts
            // 16, 24 or 32 key bytes and CBC needs a 16-byte IV; otherwise init throws, and the
            // exception is caught.
            SecretKeySpec key = new SecretKeySpec(KEY.getBytes(), ALGORITHM);
            IvParameterSpec iv = new IvParameterSpec(IV.getBytes());

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);

            encryptedData = cipher.doFinal(input);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) {
        }
        // After any caught exception, encryptedData is still the empty array, and that empty array
        // is what gets encoded. A null data string throws NullPointerException, which is not
        // caught.
        return Base64Utils.encode(encryptedData);
    }

    public static String encryptWithKeyAndIv(String data, String key , String iv){
        byte[] encryptedData = new byte[0];
        try {
            byte[] input = data.getBytes(StandardCharsets.UTF_8);
            // Same steps as encrypt, with a caller-supplied key and IV that must meet the same
            // length rules.
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), ALGORITHM);
            IvParameterSpec initVector = new IvParameterSpec(iv.getBytes());

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, initVector);

            encryptedData = cipher.doFinal(input);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) {
        }
        return Base64Utils.encode(encryptedData);
    }

    // 将 map 转为 JSON 并加密，结果包装为 {"data": 密文} 的 JSON
    public static String encryptJson(HashMap<String, Object> map){
        String json = new Gson().toJson(map);
        String data = encrypt(json);
        HashMap<String, String> resultMap = new HashMap<>();
        resultMap.put("data", data);
        return new Gson().toJson(resultMap);
    }
}
