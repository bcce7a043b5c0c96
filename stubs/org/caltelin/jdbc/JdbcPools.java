// Stand-in's shared part of the JDBC natives (org.caltelin.jdbc.functions.*, .actions.*): the
// HikariCP connection pool behind each JdbcClient object of caltelin.jdbc.
package org.caltelin.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import com.zaxxer.hikari.HikariConfig;
import com.zaxxer.hikari.HikariDataSource;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * A client with its own PoolOptions gets a pool of its own. A client without them uses the global
 * PoolOptions; when a GlobalPoolConfigContainer registered those options, clients of the same URL,
 * user, password and dbOptions share one pool, which is closed when the last of them closes.
 */
public final class JdbcPools {

    /** A pool and how many clients use it; shared pools sit in a set of the global options. */
    static final class Pool {
        final HikariDataSource dataSource;
        final Map<String, Pool> sharedIn;
        final String key;
        int users = 1;

        Pool(HikariDataSource dataSource, Map<String, Pool> sharedIn, String key) {
            this.dataSource = dataSource;
            this.sharedIn = sharedIn;
            this.key = key;
        }
    }

    /** The pool of each open JdbcClient. */
    private static final Map<ObjectValue, Pool> CLIENTS = Collections.synchronizedMap(new WeakHashMap<>());
    /** Shared pools, by the global PoolOptions registered by a container (compared by identity). */
    private static final Map<MapValue, Map<String, Pool>> SHARED = Collections.synchronizedMap(new WeakHashMap<>());

    private JdbcPools() {
    }

    /** Lets clients that use these global options share their pools. */
    public static void registerGlobal(MapValue poolOptions) {
        SHARED.putIfAbsent(poolOptions, new HashMap<>());
    }

    /** Binds the client to a pool for the config, made or shared as the class comment says. */
    public static void open(ObjectValue client, MapValue config, MapValue globalPoolOptions) {
        MapValue own = (MapValue) config.get("poolOptions");
        Map<String, Pool> shared = own == null ? SHARED.get(globalPoolOptions) : null;
        if (shared == null) {
            CLIENTS.put(client, new Pool(dataSource(config, own != null ? own : globalPoolOptions), null, null));
            return;
        }
        String key = config.get("url") + "\n" + config.get("username") + "\n" + config.get("password") + "\n"
                + config.get("dbOptions");
        synchronized (shared) {
            Pool pool = shared.get(key);
            if (pool == null || pool.dataSource.isClosed()) {
                pool = new Pool(dataSource(config, globalPoolOptions), shared, key);
                shared.put(key, pool);
            } else {
                pool.users++;
            }
            CLIENTS.put(client, pool);
        }
    }

    /** A connection from the client's pool. */
    public static Connection connection(ObjectValue client) throws SQLException {
        Pool pool = CLIENTS.get(client);
        if (pool == null) {
            throw new SQLException("The client is closed");
        }
        return pool.dataSource.getConnection();
    }

    /** Unbinds the client; its pool is closed when no other client uses it. */
    public static void close(ObjectValue client) {
        Pool pool = CLIENTS.remove(client);
        if (pool == null) {
            return;
        }
        if (pool.sharedIn == null) {
            pool.dataSource.close();
            return;
        }
        synchronized (pool.sharedIn) {
            if (--pool.users == 0) {
                pool.sharedIn.remove(pool.key, pool);
                pool.dataSource.close();
            }
        }
    }

    private static HikariDataSource dataSource(MapValue config, MapValue options) {
        HikariConfig hikari = new HikariConfig();
        String url = (String) config.get("url");
        String dataSourceClassName = options == null ? "" : (String) options.get("dataSourceClassName");
        if (dataSourceClassName != null && !dataSourceClassName.isEmpty()) {
            hikari.setDataSourceClassName(dataSourceClassName);
            hikari.addDataSourceProperty("url", url);
        } else {
            hikari.setJdbcUrl(url);
        }
        hikari.setUsername((String) config.get("username"));
        hikari.setPassword((String) config.get("password"));
        if (options != null) {
            String initSql = (String) options.get("connectionInitSql");
            if (initSql != null && !initSql.isEmpty()) {
                hikari.setConnectionInitSql(initSql);
            }
            hikari.setAutoCommit((Boolean) options.get("autoCommit"));
            hikari.setMaximumPoolSize(((Long) options.get("maximumPoolSize")).intValue());
            hikari.setConnectionTimeout((Long) options.get("connectionTimeout"));
            hikari.setIdleTimeout((Long) options.get("idleTimeout"));
            hikari.setMinimumIdle(((Long) options.get("minimumIdle")).intValue());
            hikari.setMaxLifetime((Long) options.get("maxLifetime"));
            hikari.setValidationTimeout((Long) options.get("validationTimeout"));
        }
        MapValue<?, ?> dbOptions = (MapValue<?, ?>) config.get("dbOptions");
        if (dbOptions != null) {
            for (Map.Entry<?, ?> option : dbOptions.entrySet()) {
                hikari.addDataSourceProperty(String.valueOf(option.getKey()), option.getValue());
            }
        }
        return new HikariDataSource(hikari);
    }
}
