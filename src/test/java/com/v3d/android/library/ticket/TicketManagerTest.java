package com.v3d.android.library.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.orange.Backend;
import com.orange.Start;
import com.v3d.android.library.core.client.ApiResult;
import com.v3d.android.library.core.client.Client;
import com.v3d.android.library.core.configuration.GpsConfiguration;
import com.v3d.android.library.ticket.configuration.Answer;
import com.v3d.android.library.ticket.configuration.Question;
import com.v3d.android.library.ticket.configuration.Questionnaire;
import com.v3d.android.library.ticket.configuration.TicketConfiguration;
import com.v3d.android.library.ticket.database.model.DatabaseTicket;
import com.v3d.android.library.ticket.model.Attachment;
import com.v3d.android.library.ticket.model.QuestionAnswer;
import com.v3d.android.library.ticket.model.Ticket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import okhttp3.OkHttpClient;

/** Tickets: a ticket created while the portal cannot be reached is kept locally and spooled for later. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class TicketManagerTest {

    @Test
    public void unreachablePortalKeepsTheTicketAndSpoolsTheRequest() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Question question = new Question(1, "Where?", Collections.singletonList(new Answer(2, "Indoor", false, "", null)));
        Questionnaire questionnaire = new Questionnaire(3, question);
        TicketConfiguration configuration = new TicketConfiguration(questionnaire, false, false, null, new GpsConfiguration(), 7, 1, "dqa");
        File folder = new File(context.getFilesDir(), "ticket");
        // Nothing listens on this port, so the request fails to connect.
        TicketManager manager = new TicketManager(context, configuration, new Client("http", "127.0.0.1:9", new OkHttpClient()), folder);

        List<ApiResult<Void, ?>> results = new ArrayList<>();
        Ticket ticket = new Ticket(new Date(), questionnaire,
                Collections.singletonList(new QuestionAnswer(question, question.getAnswers().get(0))), null,
                Collections.<Attachment>emptyList());
        manager.createTicket(ticket, null, result -> {
            results.add(result);
            return Unit.INSTANCE;
        });
        Backend.await(() -> !results.isEmpty());

        assertEquals(1, results.size());
        assertTrue(results.get(0) instanceof ApiResult.Failure);
        List<DatabaseTicket> tickets = manager.getTickets();
        assertEquals(1, tickets.size());
        assertEquals(DatabaseTicket.TicketStatus.OPENED, tickets.get(0).getStatus());
        File[] spooled = folder.listFiles((dir, name) -> name.endsWith(".create_ticket"));
        assertEquals(1, spooled.length);
    }
}
