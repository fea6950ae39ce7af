/*
 * Holds two in-memory stores. Favorites maps an account to its favourites by server id. SyncPoints
 * keeps one sync model per account, plus a map from each stored id back to its account. A zero-id
 * update depends on an earlier querySyncInfo on the same thread.
 */
package com.alibaba.alimei.fav.db.datasource;

import com.alibaba.alimei.fav.model.FavoriteModel;
import com.alibaba.alimei.fav.model.FavoriteSyncModel;
import com.alibaba.alimei.restfulapi.v2.data.Favorite;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The device's favourite stores, held in memory. The sync point is kept by account; a point
 * stored with id 0 is a new one, which takes the account of the sync running (see forAccount).
 */
public final class FavoriteDatasources {
    private FavoriteDatasources() {
    }

    public static final class Favorites implements IFavoriteDatasource {
        private final Map<String, Map<String, FavoriteModel>> byAccount = new ConcurrentHashMap<>();

        /**
         * Creates the account's map on first use, atomically, so an unknown account reads as
         * empty, not null.
         */
        private Map<String, FavoriteModel> of(String accountId) {
            return byAccount.computeIfAbsent(accountId, key -> new ConcurrentHashMap<>());
        }

        @Override
        public List<FavoriteModel> queryByModifiedTime(String accountId, long modifiedTime) {
            List<FavoriteModel> list = new ArrayList<>();
            for (FavoriteModel model : of(accountId).values()) {
                // Strictly later: a favourite changed exactly at the given time is left out.
                if (model.getModifiedTime() > modifiedTime) {
                    list.add(model);
                }
            }
            return list;
        }

        @Override
        public void insertFavorite(String accountId, Favorite favorite) {
            // Keyed by server id, so inserting the same id again replaces the entry.
            of(accountId).put(favorite.getId(), new FavoriteModel(favorite.getId(), favorite.getModifiedTime(), favorite.getContent()));
        }

        @Override
        public void deleteFavorite(String accountId, String serverId) {
            of(accountId).remove(serverId);
        }
    }

    public static final class SyncPoints implements IFavoriteSyncDatasource {
        private final Map<String, FavoriteSyncModel> byAccount = new ConcurrentHashMap<>();
        private final Map<Long, String> accountById = new ConcurrentHashMap<>();
        private final AtomicLong nextId = new AtomicLong(1);
        /**
         * Per thread, so that a zero-id update takes the account this thread queried last.
         */
        private final ThreadLocal<String> lastQueried = new ThreadLocal<>();

        @Override
        public FavoriteSyncModel querySyncInfo(String accountId) {
            lastQueried.set(accountId);
            return byAccount.get(accountId);
        }

        @Override
        public void updateSyncInfo(long id, String loadMoreId, String syncKey, long modifiedTime) {
            // Example: a thread queries "a1" and gets null, then updateSyncInfo(0, ...) stores id
            // 1 and maps 1 to "a1"; a later update with id 1 finds "a1". An unknown id, or zero
            // with no prior query, stores nothing.
            String accountId = id == 0 ? lastQueried.get() : accountById.get(id);
            if (accountId == null) {
                return;
            }
            long stored = id == 0 ? nextId.getAndIncrement() : id;
            accountById.put(stored, accountId);
            // Replaces the account's whole model; the arguments are reordered to the constructor's
            // order.
            byAccount.put(accountId, new FavoriteSyncModel(stored, syncKey, modifiedTime, loadMoreId));
        }
    }
}
