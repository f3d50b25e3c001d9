package app.trending;

import java.util.List;

/**
 * Something that holds a list of templates, opened together in the editor.
 */
public interface TemplatesHolder {

    List<TemplateItem> getTemplates();
}
