/*
 * Tests the task module's Scheduler, built from a TimerConfiguration or AppointmentConfiguration
 * record, against a hand-made Service that records each trigger's argument. Every scheduler call
 * goes through OnStrand.run, while the test thread polls the service's trigger list with waitFor
 * and then sleeps to prove no more triggers arrive. That is how the tests check the recurrence
 * count, pause and stop. The order of calls matters: services are attached before start, and
 * pause, resume and stop fail unless the scheduler is running. Errors are inspected through
 * messages, which unwraps a SchedulerError and its ListenerError cause.
 */
package ballerina.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BServiceType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;
import org.junit.jupiter.api.Test;

import testsupport.OnStrand;
import testsupport.Programs;

class TaskTest {

    /** A service whose onTrigger records its argument ("none" when it got none). */
    static class Service extends AbstractObjectValue {
        /**
         * Triggers are added by scheduler threads while the test thread reads and compares the
         * list, so it needs a list that is safe for concurrent reads and writes.
         */
        final List<Object> triggers = new CopyOnWriteArrayList<>();

        /**
         * Builds a service type with one attached function per given resource name, each taking no
         * parameters and returning nil. Service("onMessage") therefore has no onTrigger, which the
         * attach-failure check relies on.
         */
        Service(String... resources) {
            super(new BServiceType("TestService", new BPackage("test", "task", ""), 524288));
            AttachedFunction[] functions = new AttachedFunction[resources.length];
            for (int i = 0; i < resources.length; i++) {
                functions[i] = new AttachedFunction(resources[i], getType(), new BFunctionType(new BType[0], BTypes.typeNull), 0);
            }
            getType().setAttachedFunctions(functions);
        }

        Service() {
            this("onTrigger");
        }

        @Override
        public Object call(Strand strand, String name, Object... args) {
            // The method name is ignored, so any call is recorded. With no arguments the entry is
            // "none", and with an attachment the attachment itself is recorded.
            triggers.add(args.length > 0 ? args[0] : "none");
            return null;
        }

        @Override
        public Object get(String name) {
            return null;
        }

        @Override
        public void set(String name, Object value) {
        }
    }

    /**
     * Fills the new record from alternating key and value arguments. An odd count makes kv[i + 1]
     * throw ArrayIndexOutOfBoundsException.
     */
    private static MapValue record(String name, Object... kv) {
        MapValue r = ValueCreator.getValueCreator("ballerina/task").createRecordValue(name);
        for (int i = 0; i < kv.length; i += 2) {
            r.put(kv[i], kv[i + 1]);
        }
        return r;
    }

    /** Module init, then a task Scheduler made with the configuration record. */
    private static ObjectValue scheduler(String configType, Object... kv) {
        return (ObjectValue) OnStrand.run(s -> {
            ___init.ballerina_task__init_(s);
            MapValue config = record(configType, kv);
            // The constructor's arguments are the configuration record followed by true.
            return ValueCreator.getValueCreator("ballerina/task").createObjectValue("Scheduler", s.scheduler, s, null,
                    new Object[]{config, true});
        });
    }

    private static Object call(ObjectValue object, String method, Object... args) {
        return OnStrand.run(s -> object.call(s, method, args));
    }

    /**
     * Returns silently when the time runs out, leaving the caller's assertions to catch a
     * shortfall.
     */
    private static void waitFor(List<Object> triggers, int count, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (triggers.size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
    }

    /** The SchedulerError's detail message, and that of the ListenerError that is its cause. */
    private static String[] messages(Object result) {
        // assertInstanceOf both checks the type and returns the value already cast.
        ErrorValue error = assertInstanceOf(ErrorValue.class, result);
        assertEquals("{ballerina/task}SchedulerError", error.getReason());
        MapValue detail = (MapValue) error.getDetails();
        ErrorValue cause = (ErrorValue) detail.get("cause");
        assertEquals("{ballerina/task}ListenerError", cause.getReason());
        return new String[]{(String) detail.get("message"), (String) ((MapValue) cause.getDetails()).get("message")};
    }

    @Test
    void timerRunsOnTriggerItsNumberOfTimes() throws Exception {
        // With interval 200, delay 0 and 3 recurrences, triggers fall near 0, 200 and 400 ms, so
        // at least 400 ms pass before the third.
        ObjectValue scheduler = scheduler("TimerConfiguration", "interval", 200L, "initialDelay", 0L, "noOfRecurrences", 3L);
        Service service = new Service();
        // A null attachment with false sends no argument, so each trigger records "none".
        assertNull(call(scheduler, "attach", service, true, null, false));
        long started = System.currentTimeMillis();
        assertNull(call(scheduler, "start"));
        waitFor(service.triggers, 3, 3000);
        assertTrue(System.currentTimeMillis() - started >= 400, "3 triggers 200 ms apart");
        // An extra 500 ms gives room for a fourth trigger, which must not come.
        Thread.sleep(500);
        assertEquals(List.of("none", "none", "none"), service.triggers);
    }

    @Test
    void attachmentPauseResumeStopAndDetach() throws Exception {
        ObjectValue scheduler = scheduler("TimerConfiguration", "interval", 50L);
        Service withAttachment = new Service();
        Service detached = new Service();
        // The attachment "payload" is passed to each onTrigger call.
        assertNull(call(scheduler, "attach", withAttachment, true, "payload", true));
        assertNull(call(scheduler, "attach", detached, true, null, false));
        assertNull(call(scheduler, "detach", detached, true));
        assertNull(call(scheduler, "start"));
        waitFor(withAttachment.triggers, 2, 2000);
        // Only the first two entries are compared, because at a 50 ms interval more triggers can
        // land between waitFor and the assertion.
        assertEquals(List.of("payload", "payload"), withAttachment.triggers.subList(0, 2));

        assertNull(call(scheduler, "pause"));
        // Six intervals pass during the 300 ms sleep, yet the count must not move while paused.
        int paused = withAttachment.triggers.size();
        Thread.sleep(300);
        assertEquals(paused, withAttachment.triggers.size());
        assertNull(call(scheduler, "resume"));
        waitFor(withAttachment.triggers, paused + 2, 2000);
        assertTrue(withAttachment.triggers.size() >= paused + 2);

        assertNull(call(scheduler, "stop"));
        int stopped = withAttachment.triggers.size();
        Thread.sleep(300);
        assertEquals(stopped, withAttachment.triggers.size());
        // The service detached before start was never triggered.
        assertEquals(List.of(), detached.triggers);
    }

    @Test
    void invalidConfigurationsAndMisusesGiveSchedulerErrors() {
        // A zero interval is accepted when the scheduler is built and only rejected at start. The
        // cause's message names the offending field.
        String[] zero = messages(call(scheduler("TimerConfiguration", "interval", 0L), "start"));
        assertEquals("Scheduler failed to start", zero[0]);
        assertTrue(zero[1].contains("interval"), zero[1]);
        assertTrue(messages(call(scheduler("TimerConfiguration", "interval", 10L, "initialDelay", -1L), "start"))[1]
                .contains("delay"));
        assertTrue(messages(call(scheduler("TimerConfiguration", "interval", 10L, "noOfRecurrences", -1L), "start"))[1]
                .contains("noOfRecurrences"));

        // This scheduler is never started when these calls run. Detaching a service that was never
        // attached fails, as do pause, resume and stop. Start then succeeds, a second start fails,
        // and the final stop shuts the timer down.
        ObjectValue scheduler = scheduler("TimerConfiguration", "interval", 1000L);
        assertEquals("Failed to attach the service to the scheduler",
                messages(call(scheduler, "attach", new Service("onMessage"), true, null, false))[0]);
        assertEquals("Scheduler failed to detach the service", messages(call(scheduler, "detach", new Service(), true))[0]);
        assertEquals("Scheduler failed to pause", messages(call(scheduler, "pause"))[0]);
        assertEquals("Scheduler failed to resume", messages(call(scheduler, "resume"))[0]);
        assertEquals("Scheduler failed to stop", messages(call(scheduler, "stop"))[0]);
        assertNull(call(scheduler, "start"));
        assertEquals("Scheduler failed to start", messages(call(scheduler, "start"))[0]);
        assertNull(call(scheduler, "stop"));
    }

    @Test
    void appointmentRunsOnTriggerAtItsCronTimes() throws Exception {
        // This cron expression fires every second. With two recurrences, the extra 1.2 s wait
        // confirms that no third trigger comes.
        ObjectValue scheduler = scheduler("AppointmentConfiguration", "appointmentDetails", "* * * * * ?",
                "noOfRecurrences", 2L);
        Service service = new Service();
        call(scheduler, "attach", service, true, null, false);
        assertNull(call(scheduler, "start"));
        waitFor(service.triggers, 2, 4000);
        Thread.sleep(1200);
        assertEquals(2, service.triggers.size());
    }

    @Test
    void appointmentDataIsReadAsCronAndBadCronIsAnError() throws Exception {
        // An AppointmentData record, here seconds "0/1", is accepted in place of a cron string and
        // fires once.
        ObjectValue scheduler = scheduler("AppointmentConfiguration", "appointmentDetails",
                record("AppointmentData", "seconds", "0/1"), "noOfRecurrences", 1L);
        Service service = new Service();
        call(scheduler, "attach", service, true, null, false);
        assertNull(call(scheduler, "start"));
        waitFor(service.triggers, 1, 3000);
        assertEquals(1, service.triggers.size());

        // A string that isn't a cron expression fails at start, and the cause message quotes it.
        String[] bad = messages(call(scheduler("AppointmentConfiguration", "appointmentDetails", "every second"), "start"));
        assertEquals("Scheduler failed to start", bad[0]);
        assertTrue(bad[1].contains("every second"), bad[1]);

        // The cron time lies in the year 2000, so the job never fires, yet start, pause and stop
        // all still succeed.
        ObjectValue past = scheduler("AppointmentConfiguration", "appointmentDetails", "0 0 0 1 1 ? 2000");
        assertNull(call(past, "start"));
        assertNull(call(past, "pause"));
        assertNull(call(past, "stop"));
    }

    @Test
    void programEndsWithoutPanic() throws Exception {
        assertEquals("", Programs.runMain("ballerina.task"));
    }
}
