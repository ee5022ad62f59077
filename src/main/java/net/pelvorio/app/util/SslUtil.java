/*
 * Builds an SSLSocketFactory whose trust decisions rest only on certificates packaged as raw
 * resources. Each listed resource is parsed as X.509 into a fresh in-memory KeyStore. That store
 * seeds a TrustManagerFactory, which in turn initialises a TLS SSLContext.
 */
package net.pelvorio.app.util;

import android.content.Context;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import net.pelvorio.app.R;

public class SslUtil {
    /**
     * Default resource list that callers can pass to createSslSocketFactory.
     */
    public static int[] certificateIds = new int[]{
            R.raw.zhifan
    };

    public static SSLSocketFactory createSslSocketFactory(Context context, int[] certificateIds) {
        if (context == null) {
            throw new NullPointerException("context == null");
        }
        SSLContext sslContext = null;
        try {
            // 生成java证书
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            // 创建一个默认类型的KeyStore，存储我们信任的证书
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty store; setCertificateEntry fails on a KeyStore
            // that was never loaded.
            keyStore.load(null, null);
            // 依次载入raw资源中的证书
            for (int i = 0; i < certificateIds.length; i++) {
                InputStream certificate = context.getResources().openRawResource(certificateIds[i]);
                // Aliases are the array indexes "0", "1" and so on, which keeps each entry
                // distinct.
                keyStore.setCertificateEntry(String.valueOf(i), certificateFactory.generateCertificate(certificate));
                if (certificate != null) {
                    certificate.close();
                }
            }
            // The context is given no key managers below, so it presents no client certificate.
            sslContext = SSLContext.getInstance("TLS");
            //创建一个默认类型的TrustManagerFactory
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            //用我们之前的keyStore实例初始化TrustManagerFactory
            trustManagerFactory.init(keyStore);
            // 初始化SSLContext
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sslContext.getSocketFactory();
    }
}
