package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.information.Information;

import java.util.List;

/**
 * Settings of the information manager: whether it runs, the DQA id its updates are sent for,
 * and the information items the portal asks for.
 */
public class InformationConfig implements Matchable {

    public final boolean enabled;
    public final String dqaId;
    public final List<Information> informationList;

    public InformationConfig(boolean enabled, String dqaId, List<Information> informationList) {
        this.enabled = enabled;
        this.dqaId = dqaId;
        this.informationList = informationList;
    }

    /**
     * Validity rests on the enabled flag alone; a null DQA id or a null list does not make the
     * config invalid.
     */
    @Override
    public boolean isValid() {
        return enabled;
    }

    /**
     * String.valueOf lets two null DQA ids match without a null check. The lists are compared with
     * equals, so a null informationList on this side throws.
     */
    @Override
    public boolean matches(Matchable other) {
        return other instanceof InformationConfig && enabled == ((InformationConfig) other).enabled
                && String.valueOf(dqaId).equals(String.valueOf(((InformationConfig) other).dqaId))
                && informationList.equals(((InformationConfig) other).informationList);
    }

    public List<Information> getInformationList() {
        return informationList;
    }

    /**
     * The DQA id that the agent information request is sent with.
     */
    public String getRequestParameters() {
        return dqaId;
    }
}
