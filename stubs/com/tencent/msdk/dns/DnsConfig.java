// Stand-in for Tencent MSDK HTTPDNS's com.tencent.msdk.dns.DnsConfig (not served by any registry).
package com.tencent.msdk.dns;

public class DnsConfig {
    final String dnsId;
    final String dnsKey;
    final String[] preLookupDomains;

    DnsConfig(Builder builder) {
        dnsId = builder.dnsId;
        dnsKey = builder.dnsKey;
        preLookupDomains = builder.preLookupDomains;
    }

    public static class Builder {
        private String dnsId;
        private String dnsKey;
        private String[] preLookupDomains = new String[0];

        public Builder dnsId(String dnsId) {
            this.dnsId = dnsId;
            return this;
        }

        public Builder dnsKey(String dnsKey) {
            this.dnsKey = dnsKey;
            return this;
        }

        public Builder preLookupDomains(String... domains) {
            this.preLookupDomains = domains != null ? domains : new String[0];
            return this;
        }

        public DnsConfig build() {
            return new DnsConfig(this);
        }
    }
}
