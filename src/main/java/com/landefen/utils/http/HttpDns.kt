/*
 * Supplies OkHttp with addresses for the app's API and asset hosts, taken from maps that
 * background resolution chains fill rather than resolving at lookup time. init configures
 * MSDKDnsResolver and DNSResolver, then either takes the default-domain path or starts getApiIp
 * and getAssetIp at index 0. Each chain first learns the real host name for an index through
 * getTxt, then tries MSDKDnsResolver, then DNSResolver twice a second apart, then the next index,
 * and finally getDefaultDomain, which downloads domain settings from a resolved address. Results
 * land in mApiAddrMap and mAssetAddrMap keyed by the API_DOMAINS or ASSET_DOMAINS entry at the
 * same index, and lookup reads them there. domainStatus records which stage ran last, so
 * resetDomain and changeDomain know where to resume.
 */
package com.landefen.utils.http

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log

import com.landefen.utils.MMKVUtils
import com.alibaba.pdns.DNSResolver
import com.tencent.msdk.dns.DnsConfig
import com.tencent.msdk.dns.MSDKDnsResolver

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.net.URL
import java.util.Arrays
import java.util.Collections
import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.Dns

import org.json.JSONArray
import org.json.JSONObject

/**
 * As a Kotlin object, every field is process-wide: OkHttp's lookup threads read the maps while
 * coroutines and raw threads started here write them.
 */
object HttpDns: Dns {

    private val TAG = "HttpDns"

    /**
     * Stays null until init, so SDK setup and the success broadcast need init to run first.
     */
    private var mContext: Context? = null

    //是否初始化
    var isInited = false
        /**
         * Set once both SDKs are configured but before any resolution finishes, so true does not
         * mean an address is stored yet.
         */
        private set

    //是否采用系统dns
    var isSystemDns = false

    //从dns初始化时上次获取中能ip时间
    var apiTime: Long = 0
    /**
     * apiTime and assetTime are stamped when getApiIp or getAssetIp launches its MSDKDnsResolver
     * coroutine, not when a result arrives.
     */
    var assetTime: Long = 0

    //第一次启动过程中使用其他方式获取到了可用ip
    private var isFirst = true

    /**
     * DOMAIN and FILE_DOMAIN are filled from the JSON that getInfoByIp downloads and are also
     * persisted through MMKVUtils.saveDomain.
     */
    var DOMAIN: String? = null
    var FILE_DOMAIN: String? = null
    var NOBLE_DOMAIN: String? = null

    /**
     * Empty is set when getAssetIp starts an MSDKDnsResolver lookup, ALI when getAliAssetIp
     * queries DNSResolver, and DEFAULT when getDefaultDomain passes its one-minute gate; the API
     * chain never changes it.
     */
    private enum class ChangeDomainStatus {
        Empty,
        ALI,
        DEFAULT,
    }

    /**
     * Starting at Empty means the first changeDomain call moves to the DNSResolver stage.
     */
    private var domainStatus = ChangeDomainStatus.Empty

    //存储解析到可用的 ip ，依据域名进行存储
    var mApiAddrMap: MutableMap<String, String> = HashMap()

    //存储解析到可用的 ip ，依据域名进行存储
    var mAssetAddrMap: MutableMap<String, String> = HashMap()

    //init 传入 channel 名字， 系统渠道不进行 httpDns ，直接采用系统默认解析，解析到的也是可用ip
    fun checkIsSystemDns(channelName: String?): Boolean {
        // Exact, case-sensitive match on "system_dns"; a null channel gives false.
        isSystemDns = TextUtils.equals("system_dns", channelName)
        return isSystemDns
    }

    //API 的域名 , 默认 0， 切换域名 1
    val API_DOMAINS = arrayOf(
        "z.app-one.example",
        "z.app-two.example",
    )
    /**
     * Every slot starts empty, and getTxt fills it with the name resolved from API_DOMAINS_PRE at
     * the same index; this is the name queried and matched in lookup, while API_DOMAINS at that
     * index is only the map key.
     */
    val API_DOMAINS_CHANGE = arrayOf(
        "",
        "",
    )
    /**
     * Names handed to getTxt; index i here supplies API_DOMAINS_CHANGE[i].
     */
    private val API_DOMAINS_PRE = arrayOf(
        "z.pre-zone.example",
        "z1.pre-zone.example",
    )

    //资源文件的域名 ， 默认 0， 切换域名 1
    val ASSET_DOMAINS = arrayOf(
        "asset.app-one.example",
        "asset.app-two.example",
    )
    /**
     * Filled slot by slot from ASSET_DOMAINS_PRE through getTxt, exactly like API_DOMAINS_CHANGE.
     */
    val ASSET_DOMAINS_CHANGE = arrayOf(
        "",
        "",
    )
    private val ASSET_DOMAINS_PRE = arrayOf(
        "a.pre-zone.example",
        "a1.pre-zone.example",
    )

    /**
     * The only host getDefaultDomain resolves; it is also in preDomain so both SDKs look it up
     * ahead of time.
     */
    private val DEFAULT_DOMAIN_FROM = "raw-z.app-one.example"

    //解析前默认 预解析 域名
    private val preDomain = arrayOf(
        DEFAULT_DOMAIN_FROM,
        "z.app-one.example",
        "z.app-two.example",
        "asset.app-one.example",
        "asset.app-two.example",
        "asset.studio-host.example",
    )

    val URL_BASE = if (MMKVUtils.getOnline()) {
        "https://" + API_DOMAINS[0] + "/"
    } else {
        "http://z.test-host.example/"
    }

    //渠道初始化时使用，进行httpDns的初始化
    fun init(context: Context?, channel_name: String?) {
        // Must be set before initTencent and initAli, which hand it to the SDKs.
        mContext = context
        checkIsSystemDns(channel_name)
        initTencent()
        initAli()
        isInited = true

        // A system channel still runs getDefaultDomain to learn DOMAIN and FILE_DOMAIN, while
        // lookup sends every host to Dns.SYSTEM.
        if (isSystemDns) {
            getDefaultDomain()
        } else {
            MMKVUtils.getOnline()
            // The API and asset chains run independently and at the same time; each one walks its
            // own fallback order.
            getApiIp(0)
            getAssetIp(0)
        }
    }

    private fun initTencent() {
        val builder = DnsConfig.Builder().dnsId("YOUR_DNS_ID").dnsKey("YOUR_DNS_KEY")
        //设置预解析域名列表
        val config = builder.preLookupDomains(*preDomain).build()
        // The preLookupDomains list lets MSDKDnsResolver resolve these names before the chains ask
        // for them.
        MSDKDnsResolver.getInstance().init(mContext, config)
    }

    private fun initAli() {
        //初始化HttpDns服务,设置accountId
        DNSResolver.Init(mContext, "YOUR_ACCOUNT_ID")

        DNSResolver.setEnableShort(false)
        //是否返回ipv6的ip
        DNSResolver.setEnableIPv6(false)
        DNSResolver.setEnableCache(true)
        DNSResolver.setEnableSpeedTest(false)
        // Caching and scheduled prefetch keep preloaded answers fresh, so the synchronous
        // getIpsByHost calls below can return at once.
        DNSResolver.setEnableSchedulePrefetch(true)
        DNSResolver.setSpeedPort(80)
        DNSResolver.setSchemaType("https")
        DNSResolver.getInstance().preLoadDomains(preDomain)
    }


    /**
     * 判断VPN是否使用
     */
    private fun isVpnUsed(): Boolean {
        // Scans all network interfaces, skipping those that are down or have no addresses, and
        // reports true on the first named tun0 or ppp0; a null list or a SocketException gives
        // false.
        try {
            val niList = NetworkInterface.getNetworkInterfaces()
            if (niList != null) {
                for (intf in Collections.list(niList)) {
                    if (!intf.isUp || intf.interfaceAddresses.size == 0) {
                        continue
                    }
                    if ("tun0" == intf.name || "ppp0" == intf.name) {
                        return true
                    }
                }
            }
        } catch (e: SocketException) {
            e.printStackTrace()
        }
        return false
    }


    /**
     * Time of the last getDefaultDomain call that passed its one-minute gate; resetDomain and
     * changeDomain zero it so their own call is never throttled.
     */
    var getDefaultDomainTime = 0L

    //重置域名，按当前状态重新解析
    fun resetDomain() {
        getDefaultDomainTime = 0L
        // Re-runs the stage recorded in domainStatus without advancing it.
        when (domainStatus) {
            ChangeDomainStatus.ALI -> {
                getAliApiIp(0)
                getAliAssetIp(0)
            }
            ChangeDomainStatus.DEFAULT -> {
                getDefaultDomain()
            }
            else -> {
                getApiIp(0)
                getAssetIp(0)
            }
        }
    }

    //切换域名，按当前状态切换到下一种解析方式
    fun changeDomain(l: ()->Unit) {
        getDefaultDomainTime = 0L
        // Only API entries are cleared; asset entries stay until a new result overwrites them.
        mApiAddrMap.clear()
        // Advances one stage, Empty to DNSResolver, ALI to the default domain, DEFAULT back to
        // MSDKDnsResolver; l is passed only to the asset or default step, so it fires on an asset
        // address or on getInfoByIp finishing, never on an API result.
        when (domainStatus) {
            ChangeDomainStatus.ALI -> {
                getDefaultDomain(l)
            }
            ChangeDomainStatus.Empty -> {
                getAliApiIp(0)
                getAliAssetIp(0, l)
            }
            else -> {
                getApiIp(0)
                getAssetIp(0, l)
            }
        }
    }

    //OkHttp 连接时通过这里解析域名
    override fun lookup(hostname: String): List<InetAddress> {
        Log.w(TAG, "lookup: hostname: $hostname")
        // Channels on system DNS never consult the maps.
        if (isSystemDns) return getOtherDefault(hostname)

        //区分是获取api 还是 api_asset
        //依照配置的域名进行识别，
        if (API_DOMAINS_CHANGE[0].equals(hostname, true) || API_DOMAINS_CHANGE[1].equals(hostname, true)) {
            // The hostname must equal a filled API_DOMAINS_CHANGE slot, ignoring case, and the
            // address is read under API_DOMAINS at that index; for example, a match on slot 1
            // reads mApiAddrMap["z.app-two.example"]. Empty slots cannot match a real hostname.
            val apiAddr = if (hostname.isIpAddress()) hostname else mApiAddrMap[API_DOMAINS[if (API_DOMAINS_CHANGE[0].equals(hostname, true)) 0 else 1]]
            Log.w(TAG, "lookup: apiAddr: $hostname : $apiAddr")
            if (apiAddr != null) {
                if (!TextUtils.isEmpty(apiAddr)) {
                    val s = apiAddr.split(".")
                    if (s.size == 4) {
                        val byAddress = InetAddress.getByAddress(byteArrayOf(
                            Integer.parseInt(s[0]).toByte(),
                            Integer.parseInt(s[1]).toByte(),
                            Integer.parseInt(s[2]).toByte(),
                            Integer.parseInt(s[3]).toByte()))
                        Log.w(TAG, "lookup: InetAddress: hostname:$hostname$byAddress")
                        return Arrays.asList(byAddress)
                    } else getApiIp(0)
                } else getApiIp(0)
            } else getApiIp(0)
        }
        if (ASSET_DOMAINS_CHANGE[0].equals(hostname, true) || ASSET_DOMAINS_CHANGE[1].equals(hostname, true)) {
            // Same matching as the API branch; a miss restarts getAssetIp(0) without a listener.
            val assetAddr = if (hostname.isIpAddress()) hostname else mAssetAddrMap[ASSET_DOMAINS[if (ASSET_DOMAINS_CHANGE[0].equals(hostname, true)) 0 else 1]]
            Log.w(TAG, "lookup: assetAddr: $hostname : $assetAddr")
            if (assetAddr != null) {
                if (!TextUtils.isEmpty(assetAddr)) {
                    val s = assetAddr.split(".")
                    if (s.size == 4) {
                        val byAddress = InetAddress.getByAddress(byteArrayOf(
                            Integer.parseInt(s[0]).toByte(),
                            Integer.parseInt(s[1]).toByte(),
                            Integer.parseInt(s[2]).toByte(),
                            Integer.parseInt(s[3]).toByte()))
                        Log.w(TAG, "lookup: InetAddress: hostname:$hostname$byAddress")
                        return Arrays.asList(byAddress)
                    } else getAssetIp(0)
                } else getAssetIp(0)
            } else getAssetIp(0)
        }
        return getOtherDefault(hostname);
    }

    private fun getOtherDefault(hostname: String): List<InetAddress> {
        // Dns.SYSTEM throws UnknownHostException when the name cannot be resolved, and that
        // propagates to OkHttp.
        val lookup = Dns.SYSTEM.lookup(hostname)
        lookup.forEach {
            Log.w(TAG, "getOtherDefault: InetAddress: $it")
        }
        return lookup
    }

    //异步获取信息，获取api_addr
    //比较api_Addr是否可用，可用再认为解析可用 ,
    //腾讯解析失败时返回 0 ， 这个当成解析失败， 进行阿里解析
    fun getApiIp(index: Int) {
        if (isSystemDns) return
        // An index past the array ends the chain without storing anything.
        if (API_DOMAINS_CHANGE.size <= index) {
            return
        }
        if (API_DOMAINS_CHANGE[index].isEmpty()) {
            // The callback runs on getTxt's thread and re-enters with the same index once the slot
            // is filled; a null or empty name stores nothing, and this index's chain stops there.
            getTxt(API_DOMAINS_PRE[index]) {
                if (!it.isNullOrEmpty()) {
                    API_DOMAINS_CHANGE[index] = it
                    Log.e(TAG, "set api：$it")
                    getApiIp(index)
                }
            }
            return
        }
        if (API_DOMAINS_CHANGE[index].isIpAddress()) {
            // A slot that already holds an IP literal is stored directly, without a lookup or a
            // broadcast.
            mApiAddrMap[API_DOMAINS[index]] = API_DOMAINS_CHANGE[index]
            return
        }
        apiTime = System.currentTimeMillis()
        // The lookup runs on the IO dispatcher after a one-second wait, so this method returns
        // before any result exists.
        GlobalScope.launch(Dispatchers.IO) {
            delay(1000)
            // An exception is turned into null, which sends the same index on to getAliApiIp.
            var addrByName = try {
                MSDKDnsResolver.getInstance().getAddrByName(API_DOMAINS_CHANGE[index])
            } catch (e: Exception) {
                null
            }
            if (!addrByName.isNullOrEmpty()) {
                if (addrByName.contains(";")) {
                    addrByName = addrByName.substring(0, addrByName.indexOf(";"))
                }
                if (addrByName == "0") {
                    Log.w(TAG, "getApiIp 0  ->  getAliApiIp")
                    getAliApiIp(index)
                } else {
                    mApiAddrMap[API_DOMAINS[index]] = addrByName
                    sendGetIpSuccessReceive()
                    Log.w(TAG, "getApiIp: ${API_DOMAINS_CHANGE[index]} ip: $addrByName")
                }
            } else {
                Log.w(TAG, "getApiIp else  ->  getAliApiIp")
                getAliApiIp(index)
            }
        }
    }

    /**
     * Mirrors getApiIp for asset hosts, and also carries l down the chain, calling it once an
     * address is stored.
     */
    fun getAssetIp(index: Int, l: (() -> Unit)? = null) {
        if (isSystemDns) return
        if (ASSET_DOMAINS_CHANGE.size <= index) {
            return
        }
        if (ASSET_DOMAINS_CHANGE[index].isEmpty()) {
            getTxt(ASSET_DOMAINS_PRE[index]) {
                if (!it.isNullOrEmpty()) {
                    ASSET_DOMAINS_CHANGE[index] = it
                    Log.e(TAG, "set asset：$it")
                    getAssetIp(index, l)
                }
            }
            return
        }
        if (ASSET_DOMAINS_CHANGE[index].isIpAddress()) {
            mAssetAddrMap[ASSET_DOMAINS[index]] = ASSET_DOMAINS_CHANGE[index]
            return
        }

        // Set before the result is known, so a resetDomain during this lookup restarts the
        // MSDKDnsResolver stage.
        domainStatus = ChangeDomainStatus.Empty
        assetTime = System.currentTimeMillis()
        GlobalScope.launch(Dispatchers.IO) {
            delay(1000)
            val addrByName: String = try {
                MSDKDnsResolver.getInstance().getAddrByName(ASSET_DOMAINS_CHANGE[index])
            } catch (e: Throwable) {
                ""
            }
            if (!TextUtils.isEmpty(addrByName)) {
                var ipStr: String = addrByName
                if (ipStr.contains(";")) {
                    ipStr = ipStr.substring(0, ipStr.indexOf(";"))
                }
                if (ipStr == "0") {
                    Log.w(TAG, "getAssetIp 0  ->  getAliAssetIp")
                    getAliAssetIp(index, l)
                } else {
                    mAssetAddrMap[ASSET_DOMAINS[index]] = ipStr
                    sendGetIpSuccessReceive()
                    l?.invoke()
                    Log.w(TAG, "getAssetIp: ${ASSET_DOMAINS_CHANGE[index]} ip: $ipStr")
                }
            } else {
                Log.w(TAG, "getAssetIp else  ->  getAliAssetIp")
                getAliAssetIp(index, l)
            }
        }
    }

    //默认域名1分钟可以再获取一次
    fun getDefaultDomain(l: (()->Unit)? = null) {
        var ipStr = ""
        // Passes only if at least 60000 ms have elapsed since the last pass: last 100000, now
        // 130000 gives 100000 <= 70000, false, so nothing runs and l is not called; 0 always
        // passes.
        if (getDefaultDomainTime <= System.currentTimeMillis() - 1000 * 60) {
            domainStatus = ChangeDomainStatus.DEFAULT
            getDefaultDomainTime = System.currentTimeMillis()
            run {
                val domain = DEFAULT_DOMAIN_FROM //域名
                val addrByName: String = try {
                    // Unlike the chains, this query runs synchronously on the caller's thread.
                    MSDKDnsResolver.getInstance().getAddrByName(domain)
                } catch (e: Throwable) {
                    ""
                }
                if (!TextUtils.isEmpty(addrByName)) {
                    ipStr = addrByName
                    if (ipStr.contains(";")) {
                        ipStr = ipStr.substring(0, ipStr.indexOf(";"))
                    }
                }
                if (!TextUtils.isEmpty(ipStr)) {
                    Log.w(TAG, "getDefaultDomain 腾讯: $domain ip: $ipStr")
                    getInfoByIp(ipStr, l)
                } else {
                    // Reached when MSDKDnsResolver gave nothing; the first DNSResolver address is
                    // used.
                    val ipsByHost = DNSResolver.getInstance().getIpsByHost(domain)
                    if (ipsByHost != null && ipsByHost.isNotEmpty()) {
                        ipStr = ipsByHost[0]
                        getInfoByIp(ipStr, l)
                        Log.w(TAG, "getDefaultDomain 阿里: $domain ip: $ipStr")
                    } else{
                        // Last resort on its own thread; every address returned starts a separate
                        // getInfoByIp, so l can run once per address, and a failed system lookup
                        // is only printed, with l never called.
                        Thread {
                            try{
                                val lookup = Dns.SYSTEM.lookup(domain)
                                lookup.forEach {
                                    Log.w(TAG, "getDefaultDomain 系统: InetAddress: $it")
                                    getInfoByIp(it.hostAddress, l)
                                }
                            }catch (e: Exception){
                                e.printStackTrace()
                            }
                        }.start()
                    }
                }
            }
        }
    }

    //获取 文件域名 和 api域名
    var systemIp: String? = null
    /**
     * systemIp records the address used, whether or not the request below succeeds.
     */
    private fun getInfoByIp(ip: String, listener: (() -> Unit)? = null) {
        systemIp = ip
        Thread{
            try {
                // Plain HTTP straight to the resolved address, asking the server for the domain
                // and file_domain keys.
                val newUrl = "http://" + ip + "/user/info?keys=domain|file_domain"
                Log.w(TAG, "getInfoByIp: url: $newUrl , listener:$listener")
                val conn = URL(newUrl).openConnection() as HttpURLConnection
                conn.connectTimeout = 10000
                conn.readTimeout = 10000
                // Only a 200 response is read; its lines are joined without separators and parsed
                // as one JSON object, and getString throws if a key is missing, which lands in the
                // catch.
                if(conn.responseCode==200) {
                    val inputStream = conn.inputStream
                    val bufferReader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
                    val stringBuilder = StringBuilder()
                    var line: String?
                    while (bufferReader.readLine().also { line = it } != null) {
                        stringBuilder.append(line)
                    }
                    val json = JSONObject(stringBuilder.toString())
                    Log.w(TAG, "getInfoByIp: json: $json")
                    DOMAIN = json.getString("domain")
                    FILE_DOMAIN = json.getString("file_domain")
                    MMKVUtils.saveDomain(DOMAIN, FILE_DOMAIN)
                    sendGetIpSuccessReceive()
                    listener?.invoke()
                }else{
                    Log.e(TAG, "getInfoByIp - responseCodeNot 200, but: ${conn.responseCode}")
                    // Without a listener a failure sets domainStatus to Empty and calls
                    // resetDomain, which restarts both chains at index 0; with one, the listener
                    // is called even on failure, so changeDomain's caller always hears back.
                    if (listener==null) {
                        domainStatus = ChangeDomainStatus.Empty
                        resetDomain()
                    }else {
                        listener()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                if (listener==null) {
                    domainStatus = ChangeDomainStatus.Empty
                    resetDomain()
                }else {
                    listener()
                }
            }
        }.start()
    }

    //先用一个解析1秒后再进行第二个解析
    private fun getAliApiIp(index: Int) {
        if (API_DOMAINS_CHANGE.size <= index) {
            return
        }
        if (API_DOMAINS_CHANGE[index].isEmpty()) {
            getTxt(API_DOMAINS_PRE[index]) {
                if (!it.isNullOrEmpty()) {
                    API_DOMAINS_CHANGE[index] = it
                    Log.e(TAG, "set api：$it")
                    getAliApiIp(index)
                }
            }
            return
        }
        if (API_DOMAINS_CHANGE[index].isIpAddress()) {
            mApiAddrMap[API_DOMAINS[index]] = API_DOMAINS_CHANGE[index]
            return
        }

        // Synchronous DNSResolver query on the caller's thread; an answer counts only if the list
        // is non-empty and its first entry isn't "0".
        val ipsByHost = DNSResolver.getInstance().getIpsByHost(API_DOMAINS_CHANGE[index])
        if (ipsByHost != null && ipsByHost.isNotEmpty() && ipsByHost[0] != "0") {
            mApiAddrMap[API_DOMAINS[index]] = ipsByHost[0]
            sendGetIpSuccessReceive()
            Log.w(TAG, "getAliApiIp: ${API_DOMAINS[index]} ip: ${ipsByHost[0]}")
        } else {
            // Second attempt one second later on the IO dispatcher.
            GlobalScope.launch(Dispatchers.IO) {
                delay(1000)
                val ipsByHost2 = DNSResolver.getInstance().getIpsByHost(API_DOMAINS_CHANGE[index])
                if (ipsByHost2 != null && ipsByHost2.isNotEmpty() && ipsByHost2[0] != "0") {
                    mApiAddrMap[API_DOMAINS[index]] = ipsByHost2[0]
                    sendGetIpSuccessReceive()
                    Log.w(TAG, "getAliApiIp: ${API_DOMAINS_CHANGE[index]} ip2: ${ipsByHost2[0].toString()}")
                } else {
                    // The next index starts over at getApiIp, that is at MSDKDnsResolver; with two
                    // domains, failure at index 0 moves to index 1, and failure at index 1 ends in
                    // getDefaultDomain.
                    if (index + 1 < API_DOMAINS.size) {
                        Log.w(TAG, "getApiIp  + 1")
                        getApiIp(index + 1)
                    } else {
                        Log.w(TAG, "getAliApiIp else  ->  getDefaultDomain")
                        getDefaultDomain()
                    }
                }
            }
        }
    }

    //先用一个解析1秒后再进行第二个解析
    private fun getAliAssetIp(index: Int, l: (() -> Unit)? = null) {
        if (ASSET_DOMAINS_CHANGE.size <= index) {
            return
        }
        if (ASSET_DOMAINS_CHANGE[index].isEmpty()) {
            getTxt(ASSET_DOMAINS_PRE[index]) {
                if (!it.isNullOrEmpty()) {
                    ASSET_DOMAINS_CHANGE[index] = it
                    Log.e(TAG, "set asset：$it")
                    getAliAssetIp(index, l)
                }
            }
            return
        }
        if (ASSET_DOMAINS_CHANGE[index].isIpAddress()) {
            mAssetAddrMap[ASSET_DOMAINS[index]] = ASSET_DOMAINS_CHANGE[index]
            return
        }
        // Set before the query, so resetDomain re-enters this DNSResolver stage.
        domainStatus = ChangeDomainStatus.ALI
        val ipsByHost = DNSResolver.getInstance().getIpsByHost(ASSET_DOMAINS_CHANGE[index])
        if (ipsByHost != null && ipsByHost.isNotEmpty() && ipsByHost[0] != "0") {
            mAssetAddrMap[ASSET_DOMAINS[index]] = ipsByHost[0]
            sendGetIpSuccessReceive()
            l?.invoke()
            Log.w(TAG, "getAliAssetIp: ${ASSET_DOMAINS[index]} ip: ${ipsByHost[0]}")
        } else {
            GlobalScope.launch(Dispatchers.IO) {
                delay(1000)
                val ipsByHost2 = DNSResolver.getInstance().getIpsByHost(ASSET_DOMAINS_CHANGE[index])
                if (ipsByHost2 != null && ipsByHost2.isNotEmpty() && ipsByHost2[0] != "0") {
                    mAssetAddrMap[ASSET_DOMAINS[index]] = ipsByHost2[0]
                    sendGetIpSuccessReceive()
                    l?.invoke()
                    Log.w(TAG, "getAliAssetIp: ${ASSET_DOMAINS_CHANGE[index]} ip2: ${ipsByHost2[0]}")
                } else {
                    // Same order as the API chain, but the listener travels on into getAssetIp or
                    // getDefaultDomain.
                    if (index + 1 < ASSET_DOMAINS.size) {
                        getAssetIp(index + 1, l)
                    } else {
                        Log.w(TAG, "getAliAssetIp else  ->  getDefaultDomain")
                        getDefaultDomain(l)
                    }
                }
            }
        }
    }

    /**
     * Runs on a new thread and calls the listener on that thread: the first JSON array element
     * with quotes removed, or null on a non-200 status or any exception.
     */
    private fun getTxt(domain: String, listener: ((String?) -> Unit)? = null) {
        Thread {
            try {
                // The resolver's address is a setting: system property httpdns.resolver, else 223.5.5.5.
                val newUrl = "https://${System.getProperty("httpdns.resolver", "223.5.5.5")}/resolve?name=$domain&type=16&short=1"
                Log.w(TAG, "getTxt: url: $newUrl")
                val conn = URL(newUrl).openConnection() as HttpURLConnection
                conn.connectTimeout = 10000
                conn.readTimeout = 10000
                if(conn.responseCode==200) {
                    val inputStream = conn.inputStream
                    val bufferReader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
                    val stringBuilder = StringBuilder()
                    var line: String?
                    while (bufferReader.readLine().also { line = it } != null) {
                        stringBuilder.append(line)
                    }
                    // The body must be a JSON array whose first element is a string; an empty
                    // array or a non-string element throws, and the catch reports null.
                    val json = JSONArray(stringBuilder.toString())
                    if (listener != null) {
                        val txt = json.get(0) as String
                        // Quote characters are stripped, so "\"z.host.example\"" reaches the
                        // listener as z.host.example.
                        listener(txt.replace("\"",""))
                    }
                    // Returns so a successful read does not also report null below.
                    return@Thread
                }
                Log.e(TAG, "getTxt - responseCodeNot 200, but: ${conn.responseCode}")
                listener?.invoke(null)
            } catch (e: Exception) {
                e.printStackTrace()
                listener?.invoke(null)
            }
        }.start()
    }

    //检查 是否是 ip 类型，例如 192.168.0.1
    private fun String.isIpAddress(): Boolean {
        return try {
            val s = this.split(".")
            for (i in s) {
                java.lang.Integer.parseInt(i)
            }
            true
        } catch (e: Throwable) {
            false
        }
    }

    private fun sendGetIpSuccessReceive() { //只发送一个（判断是否为第一个解析到可用）
        // isFirst is never set back to true here, so the broadcast goes out at most once per
        // process, after whichever path first stores an address or domain info; with a null
        // mContext nothing is sent, but the flag is still cleared.
        if(isFirst) {
            isFirst = false
            val intent = Intent()
            intent.action = "com.landefen.vika.getip"
            mContext?.sendBroadcast(intent)
        }
    }

}
