/*
 * Collects portal messages into a ComlinkResult while a SAX parse runs. startElement creates the
 * result only for an OK response, and then creates one comlink KPI per message from its
 * attributes. characters gathers message text into a single buffer; endElement stores that text
 * and adds the KPI; endDocument saves the collected items. current and text are per-parse state,
 * so one handler serves one parse at a time.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.message.EQMessageStatus;
import com.v3d.equalcore.internal.kpi.base.EQComlinkKpi;
import com.v3d.equalcore.internal.kpi.part.EQComlinkKpiPart;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.Date;

import unnamed.ComlinkResult;

/**
 * XML parser handler for the comlink (in-app messages) response of the portal:
 * <code>
 *   <response status='OK' code='0'>
 *     <message id='12' title='Title' start='1700000000000' end='1700600000000'>Content</message>
 *   </response>
 * </code>
 * Dates are in milliseconds. Each message becomes a new comlink KPI; the messages of an OK
 * response are also written to the new messages file, from which the manager stores them.
 * A response that is not OK gives no result.
 */
public class ComlinkResponseHandler extends DefaultHandler {

    public final KpiProviderHost kpiContext;
    /**
     * Stays null until a response with status OK is seen; while it is null, message elements are
     * ignored.
     */
    public ComlinkResult result;
    public EQComlinkKpi current;
    /**
     * Cleared at each message start; text outside a message is dropped because characters only
     * appends while current is set.
     */
    public final StringBuilder text = new StringBuilder();

    public ComlinkResponseHandler(KpiProviderHost kpiContext) {
        this.kpiContext = kpiContext;
    }

    public ComlinkResult getResult() {
        return result;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Without namespace awareness localName can be empty, so the qualified name is used
        // instead.
        String name = localName == null || localName.isEmpty() ? qName : localName;
        if ("response".equals(name)) {
            if ("OK".equals(attributes.getValue("status"))) {
                result = new ComlinkResult();
            }
        } else if ("message".equals(name) && result != null) {
            long now = System.currentTimeMillis();
            current = new EQComlinkKpi(EQServiceMode.SLM);
            KpiManager kpiManager = KpiManager.getInstance();
            // Without a KPI manager, the scenario and session ids fall back to the current time in
            // milliseconds.
            if (kpiManager != null) {
                kpiManager.fillBaseIndexedKpi(current, now, now, 0, kpiContext);
            } else {
                current.setScenarioId(now);
                current.setSessionId(now);
            }
            EQComlinkKpiPart part = current.getComlinkKpiPart();
            part.setMessageID(parseInt(attributes.getValue("id")));
            part.setTitle(attributes.getValue("title"));
            Long start = parseLong(attributes.getValue("start"));
            // A missing or non-numeric start gives the parse time as the reception date. A missing
            // or bad end leaves no expiration date.
            part.setReceptionDate(new Date(start != null ? start : now));
            Long end = parseLong(attributes.getValue("end"));
            part.setExpirationDate(end != null ? new Date(end) : null);
            part.setReadStatus(EQMessageStatus.MESSAGE_NEW_STATUS.getKey());
            text.setLength(0);
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        if (current != null) {
            text.append(ch, start, length);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String name = localName == null || localName.isEmpty() ? qName : localName;
        if ("message".equals(name) && current != null) {
            // Trimming drops the whitespace and indentation around the message text.
            current.getComlinkKpiPart().setContent(text.toString().trim());
            result.items.add(current);
            current = null;
        }
    }

    @Override
    public void endDocument() {
        if (result != null && !result.items.isEmpty()) {
            // Nothing is saved when no message was parsed. Otherwise the items are copied into a
            // fresh ArrayList before being cached.
            FileCache.saveCache(kpiContext.getContext().getApplicationContext(),
                    EQComlinkKpiPart.NEW_MESSAGES_FILE_KEY, new ArrayList(result.items), false);
        }
    }

    /**
     * A missing id becomes -1, because Integer.parseInt(null) throws NumberFormatException;
     * non-numeric text also becomes -1.
     */
    public final int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Unlike parseInt, returns null for a missing or invalid value, so the caller chooses the
     * default.
     */
    public final Long parseLong(String value) {
        try {
            return value == null ? null : Long.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
