package app.events;

/**
 * Permission requests of the photo channel. Its handler ({@code app.database.DatabaseManager}) asks for
 * no permission itself, so a result that reaches the activity has nothing pending here to complete.
 */
public final class PermissionManager {
    public final void handlePermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
