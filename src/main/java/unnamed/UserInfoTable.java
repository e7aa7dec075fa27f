/*
 * A DBFlow Property for the model's userid column, used to build query conditions on that column.
 */
package unnamed;

import com.mm.michat.personal.model.MyUserInfoForSelfModel;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * The columns of the cached profile table.
 */
public class UserInfoTable {
    public static final Property<String> userid = new Property<>(MyUserInfoForSelfModel.class, "userid");
}
