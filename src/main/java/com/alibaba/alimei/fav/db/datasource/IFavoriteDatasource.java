package com.alibaba.alimei.fav.db.datasource;

import com.alibaba.alimei.fav.model.FavoriteModel;
import com.alibaba.alimei.restfulapi.v2.data.Favorite;

import java.util.List;

/** The favourites kept on the device, by account. */
public interface IFavoriteDatasource {
    /** The favourites of the account changed after that time. */
    List<FavoriteModel> queryByModifiedTime(String accountId, long modifiedTime);

    void insertFavorite(String accountId, Favorite favorite);

    void deleteFavorite(String accountId, String serverId);
}
