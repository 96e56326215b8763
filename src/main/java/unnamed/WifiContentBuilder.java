/*
 * Mutable builder: three setters store strings, and build() joins them in a fixed order.
 */
package unnamed;

/**
 * Builds the "WIFI:T:<type>;S:<ssid>;P:<password>;;" text of a Wi-Fi QR code. The password part is
 * left out when no password was set (security type "NONE").
 */
public class WifiContentBuilder {
    private String ssid;
    private String password;
    private String securityType;

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSecurityType(String securityType) {
        this.securityType = securityType;
    }

    public String build() {
        StringBuilder sb = new StringBuilder("WIFI:");
        sb.append("T:").append(securityType).append(';');
        sb.append("S:").append(ssid).append(';');
        // Example: type WPA, SSID Home and password pw give WIFI:T:WPA;S:Home;P:pw;; while an
        // unset password gives WIFI:T:WPA;S:Home;;
        if (password != null) {
            sb.append("P:").append(password).append(';');
        }
        // This last ';' closes the record and produces the doubled ;; at the end.
        sb.append(';');
        return sb.toString();
    }
}
