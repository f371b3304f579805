package app.oblanex;

public final class ExceptionPathFormatter {
    public static TitleModel instance;

    /** Builds a path such as {@code $.field[0]}: kinds 1 and 2 add an index, kinds 3 to 5 add a field name. */
    public static String formatPath(int pathLength, int[] pathKinds, String[] pathFields, int[] pathIndices) {
        StringBuilder sb = new StringBuilder("$");

        // Only the first pathLength slots are read, so each array needs at least that many.
        // Example: kinds {3, 1}, fields {null, x}, indices {0, 2} give "$.[2]".
        for (int i = 0; i < pathLength; i++) {
            int type = pathKinds[i];
            switch (type) {
                case 1:
                case 2:
                    sb.append('[');
                    sb.append(pathIndices[i]);
                    sb.append(']');
                    break;
                case 3:
                case 4:
                case 5:
                    sb.append('.');
                    String field = pathFields[i];
                    if (field != null) {
                        sb.append(field);
                    }
                    break;
                default:
                    // leave everything else out
            }
        }
        return sb.toString();
    }

}
