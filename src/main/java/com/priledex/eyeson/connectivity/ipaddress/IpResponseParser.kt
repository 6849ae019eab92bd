/*
 * Turns an XML IP lookup response into an IpResponse holding the public IP and the service
 * provider name. parse builds a DOM document and goes on only if the root's status attribute
 * equals "ok", ignoring case. It then scans only the root's direct children for ip and isp
 * elements, also ignoring case. Any parse exception, including one from a null stream, or a status
 * other than "ok" makes it return null.
 */
package com.priledex.eyeson.connectivity.ipaddress

import android.text.TextUtils
import kotlinx.serialization.Serializable
import org.w3c.dom.Element
import java.io.InputStream
import javax.xml.parsers.DocumentBuilderFactory

internal object IpResponseParser {

    private const val ATTR_STATUS = "status"
    private const val STATUS_VALUE_OK = "ok"
    private const val IP_NODE = "ip"
    private const val ATTR_IP = "value"
    private const val ISP_NODE = "isp"

    @Suppress("TooGenericExceptionCaught")
    fun parse(inputStream: InputStream?): IpResponse? {
        var response: IpResponse? = null
        try {
            val builderFactory = DocumentBuilderFactory.newInstance()
            val docBuilder = builderFactory.newDocumentBuilder()
            val doc = docBuilder.parse(inputStream)
            val docElement = doc.documentElement
            if (docElement.hasAttribute(ATTR_STATUS) && STATUS_VALUE_OK.equals(docElement.getAttribute(ATTR_STATUS), ignoreCase = true)) {
                var ip: String? = null
                var isp: String? = null
                val nodes = docElement.childNodes
                for (i in 0 until nodes.length) {
                    val node = nodes.item(i)
                    val element = node as? Element
                    if (IP_NODE.equals(element?.nodeName, ignoreCase = true)) {
                        // The IP comes from the value attribute, and empty values are skipped, so
                        // <ip value=""/> leaves any earlier IP in place. If several ip elements
                        // hold values, the last one wins.
                        if ((element != null) && element.hasAttribute(ATTR_IP)) {
                            val ipValue = element.getAttribute(ATTR_IP)
                            if (!TextUtils.isEmpty(ipValue)) {
                                ip = ipValue
                            }
                        }
                    }
                    if (ISP_NODE.equals(element?.nodeName, ignoreCase = true)) {
                        // Takes the text of the first child, so <isp>Foo</isp> gives "Foo" and an
                        // empty element gives null. A later isp element overwrites an earlier one,
                        // even with null.
                        isp = element?.firstChild?.nodeValue
                    }
                }
                // Built whenever the status is "ok", even if neither element was found, in which
                // case both fields are null.
                response = IpResponse(ip, isp)
            }
        } catch (e: Exception) {
            // Exception intentionally swallowed
        }

        return response
    }

    /**
     * Serializable, so kotlinx.serialization can encode it.
     */
    @Serializable
    data class IpResponse(val publicIpAddress: String?, val internetServiceProvider: String?)
}
