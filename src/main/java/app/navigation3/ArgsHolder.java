/*
 * Contract for something that exposes an argument Bundle together with an integer destination id.
 */
package app.navigation3;

import android.os.Bundle;

public interface ArgsHolder {
    Bundle getArguments();

    int getDestinationId();
}
