// Stand-in for the app's cloud server: feedback with uploaded images.
package stub.cloud;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.stream.Collectors;

import static stub.cloud.CloudServer.fail;

final class FeedbackApi {
    FeedbackApi(CloudServer server) {
        Store store = server.store;
        server.auth("feedback/uploadImage.do", c -> {
            List<Call.Part> files = c.files.get("file");
            if (files == null) throw fail("No image was uploaded.");
            return files.stream().map(store::upload).collect(Collectors.toList());
        });
        server.auth("feedback/add.do", c -> {
            Store.Feedback feedback = new Store.Feedback();
            feedback.content = c.str("content");
            if (feedback.content == null) throw fail("Please describe the problem.");
            String images = c.str("images");
            feedback.images = images == null ? List.of() : Store.GSON.fromJson(images, new TypeToken<List<String>>() {}.getType());
            feedback.uid = c.user.uid;
            store.feedback.add(feedback);
            return true;
        });
    }
}
