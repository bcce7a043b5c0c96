package ballerina.task;

import ballerina.utils.built_in_methods;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.quartz.CronExpression;

/**
 * Ballerina object that runs the onTrigger function of each attached service on a schedule: a
 * timer (every interval ms after initialDelay) or an appointment (at each time a cron expression,
 * given as a string or as AppointmentData, names). noOfRecurrences, when above 0, limits the
 * number of triggers. Each trigger calls onTrigger on a new strand of the runtime scheduler that
 * started the listener, with the attachment as its argument when one was registered. The native
 * methods (init, register, start, stop, detachService, pause, resume) return nil or a
 * ListenerError; the timer itself is a JDK scheduled executor, and cron expressions are read by
 * Quartz's CronExpression.
 */
public class Listener extends AbstractObjectValue implements ObjectValue {

    MapValue listenerConfiguration;

    // Native state: the services with their onTrigger arguments, and the running schedule.
    private final Map<ObjectValue, Object[]> services = new LinkedHashMap<>();
    private org.ballerinalang.jvm.Scheduler runtime;
    private ScheduledExecutorService timer;
    private ScheduledFuture<?> trigger;
    private long interval;
    private long initialDelay;
    private CronExpression cron;
    private long due;
    private long recurrences;
    private long runs;
    private boolean started;
    private boolean paused;

    public Listener(BObjectType type) {
        super(type);
    }

    /**
     * Keeps the TimerConfiguration or AppointmentConfiguration; it is checked when the listener
     * starts.
     */
    public void __init(Strand strand, Object config, boolean configIsSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        this.set("listenerConfiguration", config);
    }

    /**
     * The listener form of attach: registers the service without an attachment; the name is not
     * used.
     */
    public Object __attach(Strand strand, ObjectValue service, boolean serviceIsSet, Object name,
            boolean nameIsSet) {
        return register(strand, service, true, null, false);
    }

    public Object __start(Strand strand) {
        return start(strand);
    }

    public Object __stop(Strand strand) {
        return stop(strand);
    }

    /**
     * Reads the configuration into a schedule: an interval above 0, a non-negative initial delay
     * (the interval when not given) and a non-negative number of recurrences (0, or not given, is
     * no limit), or a valid cron expression.
     */
    public synchronized Object init(Strand strand) {
        MapValue config = listenerConfiguration;
        long count = config.containsKey("noOfRecurrences") ? (Long) config.get("noOfRecurrences") : 0;
        if (count < 0) {
            return listenerError(strand, "Task noOfRecurrences should be a non-negative value.");
        }
        if (TypeChecker.checkIsType(config, ___init.$type$TimerConfiguration)) {
            long period = (Long) config.get("interval");
            long delay = config.containsKey("initialDelay") ? (Long) config.get("initialDelay") : period;
            if (period <= 0) {
                return listenerError(strand, "Timer scheduling interval should be a positive integer.");
            }
            if (delay < 0) {
                return listenerError(strand, "Timer scheduling delay should be a non-negative value.");
            }
            interval = period;
            initialDelay = delay;
            cron = null;
        } else {
            Object details = config.get("appointmentDetails");
            String expression = details instanceof String ? (String) details : cronOf((MapValue) details);
            try {
                cron = new CronExpression(expression);
            } catch (ParseException e) {
                return listenerError(strand, "Cron expression \"" + expression + "\" is invalid: " + e.getMessage());
            }
        }
        recurrences = count;
        return null;
    }

    /**
     * The cron expression of AppointmentData: seconds, minutes, hours, days of month, months, days
     * of week and year, "*" for a field not given; of the two day fields, one not given is "?".
     */
    private static String cronOf(MapValue data) {
        StringBuilder expression = new StringBuilder();
        for (String field : new String[]{"seconds", "minutes", "hours", "daysOfMonth", "months", "daysOfWeek"}) {
            Object value = data.get(field);
            if (value == null) {
                boolean otherDayGiven = field.equals("daysOfMonth") ? data.get("daysOfWeek") != null
                        : field.equals("daysOfWeek");
                value = otherDayGiven ? "?" : "*";
            }
            expression.append(expression.length() == 0 ? "" : " ").append(value);
        }
        if (data.get("year") != null) {
            expression.append(' ').append(data.get("year"));
        }
        return expression.toString();
    }

    /**
     * Adds the service, or replaces its attachment; the data map holds the attachment under
     * "attachment" when one was given. A service without an onTrigger function is refused.
     */
    public synchronized Object register(Strand strand, ObjectValue service, boolean serviceIsSet, MapValue data,
            boolean dataIsSet) {
        boolean hasTrigger = false;
        for (AttachedFunction function : service.getType().getAttachedFunctions()) {
            hasTrigger |= function.funcName.equals("onTrigger");
        }
        if (!hasTrigger) {
            return listenerError(strand, "Failed to attach the service: it has no onTrigger function.");
        }
        boolean hasAttachment = data != null && data.containsKey("attachment");
        services.put(service, hasAttachment ? new Object[]{data.get("attachment"), true} : new Object[0]);
        return null;
    }

    public synchronized Object detachService(Strand strand, ObjectValue service, boolean serviceIsSet) {
        if (services.remove(service) == null) {
            return listenerError(strand, "The service is not attached to the listener.");
        }
        return null;
    }

    /**
     * Checks the configuration and starts the schedule; triggers run on the scheduler of the
     * strand that starts the listener.
     */
    public synchronized Object start(Strand strand) {
        if (started) {
            return listenerError(strand, "The listener is already started.");
        }
        Object initResult = init(strand);
        if (initResult != null) {
            return initResult;
        }
        runtime = strand.scheduler;
        runs = 0;
        timer = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, "task-listener");
            thread.setDaemon(true);
            return thread;
        });
        started = true;
        paused = false;
        schedule(initialDelay);
        return null;
    }

    public synchronized Object stop(Strand strand) {
        if (!started) {
            return listenerError(strand, "The listener is not started.");
        }
        started = false;
        if (trigger != null) {
            trigger.cancel(false);
        }
        timer.shutdown();
        return null;
    }

    public synchronized Object pause(Strand strand) {
        if (!started || paused) {
            return listenerError(strand, "Cannot pause the task: it is not running.");
        }
        paused = true;
        if (trigger != null) {
            if (trigger.getDelay(TimeUnit.MILLISECONDS) > 0) {
                // the pending time was not served: resume takes the next time from now
                due = 0;
            }
            trigger.cancel(false);
        }
        return null;
    }

    /**
     * Goes on with the triggers left: a timer one interval from now, an appointment at its next
     * time.
     */
    public synchronized Object resume(Strand strand) {
        if (!started || !paused) {
            return listenerError(strand, "Cannot resume the task: it is not paused.");
        }
        paused = false;
        schedule(interval);
        return null;
    }

    private void schedule(long delay) {
        if (cron == null) {
            trigger = timer.scheduleAtFixedRate(this::fire, delay, interval, TimeUnit.MILLISECONDS);
        } else {
            // after the time just served, should the timer have woken a little before it
            Date next = cron.getNextValidTimeAfter(new Date(Math.max(System.currentTimeMillis(), due)));
            if (next != null) {
                due = next.getTime();
                trigger = timer.schedule(this::fire, due - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
            }
        }
    }

    /**
     * One trigger: each attached service's onTrigger, in the order they were attached. A panic of
     * one is printed and does not stop the others or the later triggers.
     */
    private void fire() {
        List<Map.Entry<ObjectValue, Object[]>> targets;
        ScheduledFuture<?> current;
        synchronized (this) {
            if (!started || paused || (recurrences > 0 && runs >= recurrences)) {
                return;
            }
            runs++;
            current = trigger;
            targets = new ArrayList<>(services.entrySet());
            if (recurrences > 0 && runs >= recurrences) {
                trigger.cancel(false);
            }
        }
        for (Map.Entry<ObjectValue, Object[]> target : targets) {
            Strand strand = new Strand(runtime);
            try {
                do {
                    strand.yield = false;
                    target.getKey().call(strand, "onTrigger", target.getValue().clone());
                } while (strand.yield);
            } catch (Throwable panic) {
                panic.printStackTrace();
            }
        }
        synchronized (this) {
            if (cron != null && trigger == current && started && !paused && (recurrences == 0 || runs < recurrences)) {
                schedule(0);
            }
        }
    }

    /**
     * A ListenerError with the fixed reason and a frozen Detail holding the message.
     */
    private static ErrorValue listenerError(Strand strand, String message) {
        MapValue detail = new Detail(___init.$type$Detail);
        MapUtils.handleMapStore(detail, "message", message);
        return new ErrorValue(___init.$type$ListenerError, "{ballerina/task}ListenerError",
                built_in_methods.freeze(strand, detail, true));
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "__init":
                __init(strand, args[0], (Boolean) args[1]);
                return null;
            case "__attach":
                return __attach(strand, (ObjectValue) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
            case "__start":
                return __start(strand);
            case "__stop":
                return __stop(strand);
            case "init":
                return init(strand);
            case "register":
                return register(strand, (ObjectValue) args[0], (Boolean) args[1], (MapValue) args[2],
                        (Boolean) args[3]);
            case "start":
                return start(strand);
            case "stop":
                return stop(strand);
            case "detachService":
                return detachService(strand, (ObjectValue) args[0], (Boolean) args[1]);
            case "pause":
                return pause(strand);
            case "resume":
                return resume(strand);
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String name) {
        switch (name) {
            case "listenerConfiguration":
                return listenerConfiguration;
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        checkFieldUpdate(name, value);
        switch (name) {
            case "listenerConfiguration":
                listenerConfiguration = (MapValue) value;
                return;
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
