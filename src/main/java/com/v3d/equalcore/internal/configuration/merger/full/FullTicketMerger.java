/*
 * Builds the ticket questionnaire configuration and its roaming wrapper from the server
 * configuration, device settings and license. buildConfiguration calls buildTicketConfiguration,
 * which returns null unless safe mode is disabled and the ticket, survey test, data reporting and
 * service filter all allow it. The questionnaire is built recursively. A survey id selects a
 * Condition, its priority selects the root QuestionConfig, and each answer's level selects a
 * follow-up question. The chain ends where no param exists.
 */
package com.v3d.equalcore.internal.configuration.merger.full;

import com.v3d.android.library.ticket.TicketManager;
import com.v3d.android.library.ticket.configuration.Answer;
import com.v3d.android.library.ticket.configuration.Question;
import com.v3d.android.library.ticket.configuration.Questionnaire;
import com.v3d.android.library.ticket.configuration.TicketConfiguration;
import com.v3d.equalcore.Condition;
import com.v3d.equalcore.AnswerConfig;
import com.v3d.equalcore.SurveyItemSet;
import com.v3d.equalcore.License;
import com.v3d.equalcore.QuestionConfig;
import com.v3d.equalcore.ServiceModeFilter;
import com.v3d.equalcore.SettingsManager;
import com.v3d.equalcore.TicketRoamingKey;
import com.v3d.equalcore.internal.configuration.server.model.Configuration;
import com.v3d.equalcore.internal.configuration.server.model.ServerConfiguration;
import com.v3d.equalcore.internal.configuration.server.model.SurveyTest;
import com.v3d.equalcore.internal.configuration.server.model.Ticket;
import com.v3d.equalcore.internal.configuration.server.model.ticket.TicketParams;
import com.v3d.equalcore.internal.utils.safemode.SafeModeState;

import java.util.ArrayList;
import java.util.List;

import unnamed.StepConfigFactory;

/**
 * Implementation of ticket merger for full mode
 */
public class FullTicketMerger extends StepConfigFactory {
    /** Eqs license */
    public final License settings;

    /**
     * Constructor
     *
     * @param serverConfiguration Eqs server configuration
     * @param deviceState Device state
     */
    public FullTicketMerger(
            ServerConfiguration serverConfiguration, SettingsManager deviceState, License settings) {
        super(serverConfiguration, deviceState);
        // The license supplies getDqaId, which is copied into every built ticket configuration.
        this.settings = settings;
    }

    /**
     * Constructs ticket configuration
     *
     * @param filter Service mode filter
     * @param safeModeState Current safe mode state
     * @param itemSet Item set
     * @return Generated ticket configuration
     */
    public TicketConfiguration buildTicketConfiguration(
            ServiceModeFilter filter, SafeModeState safeModeState, SurveyItemSet itemSet) {
        // safeModeState must be non-null because equals is called on it; a null filter applies no
        // service-mode restriction.
        if ((serverConfiguration != null)
                && (safeModeState.equals(SafeModeState.DISABLED))) {
            // Assumes getConfiguration and getTicket return non-null whenever serverConfiguration
            // is set.
            Ticket ticket = serverConfiguration.getConfiguration().getTicket();
            SurveyTest surveyTest = ticket.getSurveyTest();

            // Check if ticket should be enabled
            if (!ticket.isEnable()
                    || surveyTest == null
                    || !deviceState.isReportDataEnabled()
                    || (filter != null
                    && !filter.allowsTicketManager(TicketManager.class))) {
                return null;
            }

            // A survey id with no item, or whose root question has no param, yields no ticket at
            // all.
            Questionnaire questionnaire = buildQuestionnaire(surveyTest.getId(), itemSet);
            if (questionnaire == null) {
                return null;
            }

            // getTicketParams must be non-null, since its fields are read directly below.
            TicketParams ticketParams = ticket.getTicketParams();

            return new TicketConfiguration(
                    questionnaire,
                    ticketParams.isTwoways(),
                    ticketParams.isShowstatus(),
                    ticketParams.getPurge(),
                    buildGpsConfig(ticket.getGps()),
                    serverConfiguration.getConfiguration().getCampaignid(),
                    serverConfiguration.getConfiguration().getVersion(),
                    settings.getDqaId());
        }

        return null;
    }

    /**
     * Builds tickets and roaming configuration
     *
     * @param filter Service mode filter
     * @param safeModeState Safe mode state
     * @param itemSet Item set
     * @return Generated ticket and roaming configuration
     */
    public TicketRoamingKey buildConfiguration(ServiceModeFilter filter, SafeModeState safeModeState, SurveyItemSet itemSet) {
        // A null ticket configuration means no roaming key is built either.
        TicketConfiguration ticketConfig =
                buildTicketConfiguration(filter, safeModeState, itemSet);

        if ((ticketConfig == null) || (serverConfiguration == null)) {
            return null;
        }

        Configuration configuration = serverConfiguration.getConfiguration();

        // getDataCollect must be non-null for the roaming mode to be read.
        return new TicketRoamingKey(
                ticketConfig,
                configuration.getInterval(),
                deviceState.isWiFiModeEnabled(),
                configuration.getDataCollect().getRoamingMode());
    }

    /**
     * Returns null when the condition value has no param; this null is what ends an answer's
     * follow-up chain.
     */
    public final Question buildQuestion(int condition, Condition questionnaire) {
        QuestionConfig param = questionnaire.getParam(condition);
        if (param != null) {
            return toQuestion(param, questionnaire);
        }
        return null;
    }

    public final Question toQuestion(QuestionConfig node, Condition questionnaire) {
        return new Question(node.getId(), node.getName(), buildAnswers(node.getItems(), questionnaire));
    }

    /**
     * Example: survey 5 maps to a Condition with priority 1, so param 1 becomes the root question.
     * An answer with level 2 then nests question 2 if param 2 exists, or null otherwise.
     */
    public final Questionnaire buildQuestionnaire(int surveyId, SurveyItemSet itemEngine) {
        Condition questionnaire = itemEngine.getItem(surveyId);
        if (questionnaire != null) {
            Question question = buildQuestion(questionnaire.getPriority(), questionnaire);
            if (question != null) {
                return new Questionnaire(questionnaire.getId(), question);
            }
        }
        return null;
    }

    /**
     * nodeList must be non-null. Levels must not lead back to an earlier question, because each
     * answer recurses into buildQuestion with no depth limit.
     */
    public final List<Answer> buildAnswers(List<AnswerConfig> nodeList, Condition condition) {
        List<Answer> answerList = new ArrayList<>();
        for (AnswerConfig node : nodeList) {
            // Null tags become empty strings, so every Answer receives a non-null tag.
            String tag = (node.getTag() != null) ? node.getTag() :  "";
            answerList.add(new Answer(
                    node.getCode(),
                    node.getLabel(),
                    node.isActive(),
                    tag,
                    buildQuestion(node.getLevel(), condition)));
        }
        return answerList;
    }
}
