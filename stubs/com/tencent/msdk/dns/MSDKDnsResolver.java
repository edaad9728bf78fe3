// Stand-in for Tencent MSDK HTTPDNS's com.tencent.msdk.dns.MSDKDnsResolver (not served by any registry): resolves through the platform resolver and answers in the SDK's "ipv4;ipv6" form, "0" for a part not found.
package com.tencent.msdk.dns;

import android.content.Context;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class MSDKDnsResolver {
    private static final MSDKDnsResolver INSTANCE = new MSDKDnsResolver();

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, String> cache = new ConcurrentHashMap<>();

    public static MSDKDnsResolver getInstance() {
        return INSTANCE;
    }

    /**
     * The context and the config's dnsId and dnsKey are ignored, whereas the SDK needs the id and
     * key for its HTTPDNS service.
     */
    public void init(Context context, DnsConfig config) {
        for (String domain : config.preLookupDomains) {
            executor.execute(() -> cache.put(domain, resolve(domain)));
        }
    }

    public String getAddrByName(String domain) {
        String cached = cache.get(domain);
        // Answers never expire here, unlike the SDK's, which follow their TTL.
        if (cached != null && !cached.startsWith("0;")) return cached;
        try {
            Future<String> answer = executor.submit(() -> resolve(domain));
            String result = answer.get(5, TimeUnit.SECONDS);
            cache.put(domain, result);
            return result;
        } catch (Exception e) {
            return "0;0";
        }
    }

    private static String resolve(String domain) {
        String v4 = "0";
        String v6 = "0";
        try {
            for (InetAddress address : InetAddress.getAllByName(domain)) {
                if (v4.equals("0") && address instanceof Inet4Address) v4 = address.getHostAddress();
                if (v6.equals("0") && address instanceof Inet6Address) v6 = address.getHostAddress();
            }
        } catch (Exception ignored) {
        }
        return v4 + ";" + v6;
    }
}
