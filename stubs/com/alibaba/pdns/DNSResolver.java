// Stand-in for Alibaba Cloud public DNS SDK's com.alibaba.pdns.DNSResolver (not served by any registry): resolves through the platform resolver, keeping the settings that apply to that (IPv6, cache).
package com.alibaba.pdns;

import android.content.Context;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class DNSResolver {
    private static final DNSResolver INSTANCE = new DNSResolver();

    private static String accountId;
    private static boolean enableShort;
    private static boolean enableIPv6;
    private static boolean enableCache;
    private static boolean enableSpeedTest;
    private static boolean enableSchedulePrefetch;
    private static int speedPort = 80;
    private static String schemaType = "https";

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, String[]> cache = new ConcurrentHashMap<>();

    public static void Init(Context context, String accountId) {
        DNSResolver.accountId = accountId;
    }

    public static DNSResolver getInstance() {
        return INSTANCE;
    }

    public static void setEnableShort(boolean enable) { enableShort = enable; }
    public static void setEnableIPv6(boolean enable) { enableIPv6 = enable; }
    public static void setEnableCache(boolean enable) { enableCache = enable; }
    /**
     * Short mode, speed testing, its port, scheduled prefetch and the schema are only stored in
     * this stub and never read, whereas the SDK's own lookups are shaped by them.
     */
    public static void setEnableSpeedTest(boolean enable) { enableSpeedTest = enable; }
    public static void setEnableSchedulePrefetch(boolean enable) { enableSchedulePrefetch = enable; }
    public static void setSpeedPort(int port) { speedPort = port; }
    public static void setSchemaType(String schema) { schemaType = schema; }

    public void preLoadDomains(String[] domains) {
        for (String domain : domains) {
            executor.execute(() -> store(domain, resolve(domain)));
        }
    }

    /** The IPs of host, or an empty array when it can't be resolved. */
    public String[] getIpsByHost(String host) {
        String[] cached = enableCache ? cache.get(host) : null;
        if (cached != null && cached.length > 0) return cached;
        try {
            Future<String[]> answer = executor.submit(() -> resolve(host));
            String[] ips = answer.get(5, TimeUnit.SECONDS);
            store(host, ips);
            return ips;
        } catch (Exception e) {
            return new String[0];
        }
    }

    private void store(String host, String[] ips) {
        if (enableCache && ips.length > 0) cache.put(host, ips);
    }

    private static String[] resolve(String host) {
        List<String> ips = new ArrayList<>();
        try {
            for (InetAddress address : InetAddress.getAllByName(host)) {
                if (address instanceof Inet4Address || (enableIPv6 && address instanceof Inet6Address)) {
                    ips.add(address.getHostAddress());
                }
            }
        } catch (Exception ignored) {
        }
        return ips.toArray(new String[0]);
    }
}
